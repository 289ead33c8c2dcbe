/*
 * Adapts a list of SpStandingModal rows to a standings table: each row shows a team's
 * circle-cropped image and name with its played, won, lost, no-result, points and net run rate
 * figures. Rows are inflated once and reused through a ViewHolderItem kept in the view's tag, and
 * every call rebinds all eight views from the list, so a reused row never keeps another team's
 * values.
 */
package match.tip.sm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import match.tip.cricketguru.R;

public class SportMonkStandingAdptr extends BaseAdapter {
    Context main;
    ArrayList<SpStandingModal> live_data_list;

    SportMonkStandingAdptr(Context main, ArrayList<SpStandingModal> live_data_list) {
        this.main = main;
        this.live_data_list = live_data_list;
    }

    /**
     * Holds the eight child views found at inflation, saving repeated findViewById calls when a
     * row is reused.
     */
    static class ViewHolderItem {
        ImageView teamImage;
        TextView teamName;

        TextView playedTv;
        TextView wonTv;
        TextView loseTv;
        TextView noResultTv;
        TextView ptsTv;
        TextView netRunRateTv;
    }

    @Override
    public int getCount() {

        return live_data_list.size();
    }

    /**
     * Returns no item and getItemId returns 0, so callers must read live_data_list directly by
     * position.
     */
    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Kept only for a newly inflated row; a reused row swaps it for the holder stored in its
        // tag.
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) main
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.spmn_standing_list, null);
            viewHolder.teamName = (TextView) convertView.findViewById(R.id.teamOneName);
            viewHolder.teamImage = (ImageView) convertView.findViewById(R.id.teamoneImage);
            viewHolder.playedTv = (TextView) convertView.findViewById(R.id.played);
            viewHolder.wonTv = (TextView) convertView.findViewById(R.id.win);
            viewHolder.loseTv = (TextView) convertView.findViewById(R.id.lose);
            viewHolder.noResultTv = (TextView) convertView.findViewById(R.id.no_result);
            viewHolder.ptsTv = (TextView) convertView.findViewById(R.id.pts);
            viewHolder.netRunRateTv = (TextView) convertView.findViewById(R.id.nrr);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        SpStandingModal smData = live_data_list.get(position);
        // Prints the team name to standard output on every bind, which happens each time a row
        // comes into view.
        System.out.println("Team Name"+smData.getTeamName());

        viewHolder.teamName.setText(smData.getTeamName());
        viewHolder.playedTv.setText(smData.getPlayed() );
        viewHolder.wonTv.setText(smData.getWin());
        viewHolder.noResultTv.setText(smData.getNoResult());
        viewHolder.ptsTv.setText(smData.getPts());
        viewHolder.netRunRateTv.setText(smData.getNetRunRate());
        viewHolder.loseTv.setText(smData.getLose());
        // Picasso loads the image asynchronously; for a reused row the new request into the same
        // ImageView takes over from the previous one.
        Picasso.with(main).load(smData.getTesmImage()).transform(new CircleTransform()).into(viewHolder.teamImage);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    private String showEmptyIFnull(String data) {
        if (data == null)
            data = "";
        return data;
    }
}
