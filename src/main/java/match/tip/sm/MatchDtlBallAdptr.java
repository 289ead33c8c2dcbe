/*
 * Adapts a list of BallByBallModal entries to list rows, one row per ball: the runs go into a
 * circular badge and a one-line caption names the ball number, bowler, batsman and score name.
 * Rows are inflated once and reused through a ViewHolderItem kept in the view's tag, then rebound
 * on every call.
 */
package match.tip.sm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import match.tip.cricketguru.R;
import match.tip.sm.util.CircularTextView;

public class MatchDtlBallAdptr extends BaseAdapter {
    Context main;
    ArrayList<BallByBallModal> live_data_list;

    MatchDtlBallAdptr(Context main, ArrayList<BallByBallModal> live_data_list) {
        this.main = main;

        this.live_data_list = live_data_list;
    }

    /**
     * Caches the two child views found at inflation, so reused rows skip findViewById.
     */
    static class ViewHolderItem {

        TextView leagueTtl;
        CircularTextView scoreTv;
    }

    @Override
    public int getCount() {
        return live_data_list.size();
    }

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
        // This fresh holder is kept only for a newly inflated row; a reused row replaces it with
        // the one stored in its tag.
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) main
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.ball_by_ball_list, null);

            viewHolder.scoreTv = (CircularTextView) convertView.findViewById(R.id.score_tv);
            viewHolder.leagueTtl=(TextView)convertView.findViewById(R.id.match_ttl);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        // The row is rebound from the list at this position on every call, new or reused, so a
        // reused row never shows an earlier ball.
        BallByBallModal fdata=live_data_list.get(position);


        viewHolder.scoreTv.setText(fdata.getScore());
        viewHolder.scoreTv.setStrokeWidth(1);
        viewHolder.scoreTv.setStrokeColor(R.color.blue_A700);
        viewHolder.scoreTv.setSolidColor(R.color.red_A100);
        viewHolder.scoreTv.setTextColor(main.getResources().getColor(R.color.windowBackground));
        // Joins the parts with literal separators; ball number 4.2, bowler B, batsman C and score
        // name four give "4.2 , B to C , four".
        viewHolder.leagueTtl.setText(fdata.getBallNo()+" , "+fdata.getBowler()+" to "+fdata.getBatsman()+" , "+fdata.getScoreName());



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
