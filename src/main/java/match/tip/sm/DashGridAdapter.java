/*
 * Feeds a grid from a list of DashGridModal items, inflating dash_grid_item only when no recycled
 * cell is passed in. Each cell gets an oval filled with the item's circle colour, plus the item's
 * icon, title and subtitle. The adapter keeps the caller's list by reference, so later changes to
 * that list show once the grid redraws.
 */
package match.tip.sm;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import match.tip.cricketguru.R;

public class DashGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<DashGridModal> items;

    public DashGridAdapter(Context context, List<DashGridModal> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dash_grid_item, parent, false);
        }
        DashGridModal item = items.get(position);

        // Each bind builds a new drawable, so one cell's colour never leaks into another that
        // shares a drawable.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // getImageCircle must be a colour resource id: ContextCompat.getColor resolves it and
        // throws if no such resource exists.
        circle.setColor(ContextCompat.getColor(mContext, item.getImageCircle()));
        ((ImageView) convertView.findViewById(R.id.grid_circle)).setImageDrawable(circle);
        ((ImageView) convertView.findViewById(R.id.grid_icon)).setImageResource(item.getImageIcon());
        ((TextView) convertView.findViewById(R.id.grid_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.grid_subttl)).setText(item.getSubttl());
        return convertView;
    }
}
