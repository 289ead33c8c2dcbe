/*
 * Binds a list of NotiModal values to rows of layout_noti_adptr: title, message and date go into
 * three text views. Tapping a row maps the notification type to Image, Audio or Video and opens
 * NotificationActivity with the message, that media type and the media link.
 */
package match.tip.cricketguru.pushNoti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import match.tip.cricketguru.R;

public class NotificationAdptr extends RecyclerView.Adapter<NotificationAdptr.ViewHolder> {

    private Context context;

    /**
     * Keeps the caller's list reference; InAppNotificationActivity passes the list it has already
     * filled.
     */
    public NotificationAdptr(Context context, List<NotiModal> liUploadThreads) {
        this.uploads = liUploadThreads;
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tamTwo, result, venue,  matchTime, team_one;

        LinearLayout mainLayNoti;
        Typeface font;

        public ViewHolder(View itemView) {
            super(itemView);

            team_one = (TextView) itemView.findViewById(R.id.team_one);
            tamTwo = (TextView) itemView.findViewById(R.id.team_two);
            venue = (TextView) itemView.findViewById(R.id.match_venue);
            result = (TextView) itemView.findViewById(R.id.result);
            matchTime = (TextView) itemView.findViewById(R.id.match_time);

            // The row's click target, used in onBindViewHolder.
            mainLayNoti = (LinearLayout) itemView.findViewById(R.id.mainlay_noti);


        }
    }

    private List<NotiModal> uploads;

    @Override
    public NotificationAdptr.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_noti_adptr, parent, false);
        return new NotificationAdptr.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationAdptr.ViewHolder holder, final int position) {
        // Title goes to team_one, message to tamTwo, and date to result.
        final NotiModal upload = uploads.get(position);


        holder.team_one.setText(upload.getTitle());
        holder.tamTwo.setText(upload.getMsg());
        holder.result.setText(upload.getCrTime());
        System.out.println("NotiType"+upload.getNotiType());

        holder.mainLayNoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matching is case-sensitive and checks for a substring, in order: "image/png"
                // gives Image, while "IMAGE" matches nothing and leaves "", so
                // NotificationActivity shows only text.
                String mediaType="";
                Intent in = new Intent(context, NotificationActivity.class);
                if (upload.getNotiType().contains("image")){
                    mediaType="Image";
                }else if (upload.getNotiType().contains("audio")){
                    mediaType="Audio";
                }else if (upload.getNotiType().contains("video")){
                    mediaType="Video";
                }
                in.putExtra("msg", upload.getMsg());
                in.putExtra("mediaType", mediaType);
                in.putExtra("mediaLink", upload.getMediaLink());
                // Needed because context can be an application context, as
                // InAppNotificationActivity passes, and starting an activity from a non-activity
                // context requires a new task.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        });


    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }


}
