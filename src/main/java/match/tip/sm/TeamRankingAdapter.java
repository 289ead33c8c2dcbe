/*
 * Adapts a list of ranked teams to RecyclerView rows that show each team's name and logo, and
 * passes row taps to an optional OnItemClickListener. A row is animated through ItemAnimation only
 * when its position is further down than any position bound before. The effect passed depends on
 * animation_type and on whether the list has been scrolled yet.
 */
package match.tip.sm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import match.tip.cricketguru.R;

public class TeamRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TeamRankingModal> items;

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Passed unchanged to ItemAnimation.animate for every row it animates.
     */
    private int animation_type = 0;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public TeamRankingAdapter(Context context, List<TeamRankingModal> items, int animation_type) {
        this.items = items;
        ctx = context;
        this.animation_type = animation_type;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent to get layout params but is not attached,
            // since RecyclerView adds the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_chat, parent, false);
            OriginalViewHolder vh = new OriginalViewHolder(v);
            return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
         if (holder instanceof TeamRankingAdapter.OriginalViewHolder) {
             TeamRankingAdapter.OriginalViewHolder view = (TeamRankingAdapter.OriginalViewHolder) holder;

             TeamRankingModal c = items.get(position);
             view.name.setText(c.getName());
             System.out.println("Nm"+c.getName());
             Picasso.with(ctx)
                     .load(c.getImagePath())
                     .into(view.image);
             // The listener field is read at click time, so a listener set after binding still
             // receives taps. The position passed is the one captured when this row was bound.
             view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mOnItemClickListener != null) {
                         mOnItemClickListener.onItemClick(v, c, position);
                     }
                 }
             });
             setAnimation(view.itemView, position);
         }
    }

    private void setAnimation(View v, int position) {
        // lastPosition only grows, so rows reached again are not animated again. After positions 0
        // to 5 are bound, rebinding 3 fails the check 3 > 5, and the row shows without animation.
        if (position > lastPosition) {
            ItemAnimation.animate(v, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * lastPosition starts at -1 so that position 0 animates. on_attach stays true until the list's
     * first scroll-state change.
     */
    private int lastPosition = -1;
    private boolean on_attach = true;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The first scroll-state change clears on_attach. From then on, new rows pass -1 to
        // ItemAnimation instead of their position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, TeamRankingModal obj, int position);
    }

}
