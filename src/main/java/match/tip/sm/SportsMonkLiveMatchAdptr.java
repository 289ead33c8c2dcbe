/*
 * Binds a list of live match entries to reusable rows that show the league title, both team names,
 * team logos passed through CircleTransform and each team's score line, which is hidden when any
 * of its parts is missing. Tapping a row starts SportsMonkMatchDetails with the row's match id and
 * the type "live", which that screen uses to choose its request. Views found on first inflation
 * are kept in a holder stored as the row's tag, so recycled rows skip the lookups.
 */
package match.tip.sm;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import match.tip.cricketguru.R;

public class SportsMonkLiveMatchAdptr extends BaseAdapter {

    Context main;
    ArrayList<SportsMonkLiveMatchModal> live_data_list;

    /**
     * Keeps the caller's list by reference, so getCount and getView read whatever it holds at the
     * moment the list view asks.
     */
    SportsMonkLiveMatchAdptr(Context main, ArrayList<SportsMonkLiveMatchModal> live_data_list) {

        this.main = main;
        this.live_data_list = live_data_list;
    }

    public int getCount() {
        return live_data_list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public int getItemViewType(int position) {
        return position;
    }


    public View getView(int position, View view, ViewGroup parent) {

        final ViewHolderItem viewHolder;

        // A null view means there is no row to recycle, so one is inflated, its children are
        // looked up once and the holder is stored as the tag. The else branch casts that tag back,
        // so every recycled row must carry one.
        if (view == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spmn_dash_match_list, null);
            viewHolder.teamOnename = (TextView) view.findViewById(R.id.teamOneName);
            viewHolder.teamTwoname = (TextView) view.findViewById(R.id.teamtwoName);
            viewHolder.teamOneImage = (ImageView) view.findViewById(R.id.teamoneImage);
            viewHolder.teamTwoImage = (ImageView) view.findViewById(R.id.teamtwoImage);
            viewHolder.teamOneScroe = (TextView) view.findViewById(R.id.teamOneScore);
            viewHolder.teamTwoScroe = (TextView) view.findViewById(R.id.teamtwoScore);
            viewHolder.leagueTtl = (TextView) view.findViewById(R.id.match_ttl);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }


        SportsMonkLiveMatchModal smData = live_data_list.get(position);
        viewHolder.leagueTtl.setText(smData.getLeagueName() + " " + smData.getRound() + " " + smData.getType());

        // The text is built before the null check, which only sets visibility. With score "120",
        // wickets null and overs "15.2" the string is "120-null (15.2)", so the line is made
        // INVISIBLE, which keeps its space in the layout.
        viewHolder.teamOneScroe.setText(smData.getTeamOneScore() + "-" + smData.getTeamOneWicket() + " (" + smData.getTeamOneOvers() + ")");
        if (smData.getTeamOneScore() != null && smData.getTeamOneWicket() != null && smData.getTeamOneOvers() != null) {
            viewHolder.teamOneScroe.setVisibility(View.VISIBLE);

        } else {
            viewHolder.teamOneScroe.setVisibility(View.INVISIBLE);

        }
        viewHolder.teamTwoScroe.setText(smData.getTeamTwoScore() + "-" + smData.getTeamTwoWicket() + " (" + smData.getTeamTwoOvers() + ")");
        if (smData.getTeamTwoScore() != null && smData.getTeamTwoWicket() != null && smData.getTeamTwoOvers() != null) {
            viewHolder.teamTwoScroe.setVisibility(View.VISIBLE);

        }else{
            viewHolder.teamTwoScroe.setVisibility(View.INVISIBLE);

        }
        viewHolder.teamOnename.setText(smData.getTeamOneName());
        viewHolder.teamTwoname.setText(smData.getTeamTwoName());


        // Loading into the holder's ImageView on every bind makes a recycled row show this row's
        // logo rather than the one it showed before.
        Picasso.with(main)
                .load(smData.getTeamOneImage())
                .transform(new CircleTransform())
                .into(viewHolder.teamOneImage);
        Picasso.with(main)
                .load(smData.getTeamTwoImage())
                .transform(new CircleTransform())
                .into(viewHolder.teamTwoImage);
        // The listener is replaced on each bind and captures this row's smData, so a recycled row
        // opens the match it now shows.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main, SportsMonkMatchDetails.class);
                intent.putExtra("matchId", smData.getMatchId());
                intent.putExtra("type", "live");
                main.startActivity(intent);
            }
        });

        return view;
    }

    static class ViewHolderItem {
        TextView leagueTtl, teamOneScroe, teamTwoScroe, teamOnename, teamTwoname;
        ImageView teamOneImage, teamTwoImage;
    }

    private String showEmptyIFnull(String s) {

        if (s == null) {
            return "";
        } else {
            return s;
        }
    }


}
