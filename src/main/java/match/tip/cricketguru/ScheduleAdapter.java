/*
 * Binds a list of Schedule objects to RecyclerView rows: each row is inflated from one layout, and
 * its five TextViews are looked up once in ViewHolder and then refilled with the five strings of
 * the Schedule at that position.
 */
package match.tip.cricketguru;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    /**
     * Held by reference, so getItemCount and binding see whatever the owner's list holds at that
     * moment; the owner must call a notify method after changing it.
     */
    private List<Schedule> uploads;
    private Context context;


    public ScheduleAdapter(Context context, List<Schedule> uploads) {
        this.uploads = uploads;
        this.context = context;
    }
    @Override
    public ScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images_schedul, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Schedule upload = uploads.get(position);
        holder.team_one.setText(upload.getTeamOne());
        holder.tamTwo.setText(upload.getTeamTwo());
        holder.venue.setText(upload.getMatchVenue());
        holder.result.setText(upload.getMatchResult());
        holder.matchTime.setText(upload.getMatchTime());
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView team_one,tamTwo,venue,result,matchTime;
        Typeface font;
        public ViewHolder(View itemView) {
            super(itemView);
            team_one = (TextView) itemView.findViewById(R.id.team_one);
            tamTwo = (TextView) itemView.findViewById(R.id.team_two);
            venue = (TextView) itemView.findViewById(R.id.match_venue);
            result = (TextView) itemView.findViewById(R.id.result);
            matchTime = (TextView) itemView.findViewById(R.id.match_time);

        }
    }
}
