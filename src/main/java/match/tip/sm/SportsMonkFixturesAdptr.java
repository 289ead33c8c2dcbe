/*
 * Adapts a list of SportsMonkFixturesModal entries to match rows: a league title with round and
 * type, both teams' names and circle-cropped images, each team's score line and the fixture note.
 * A team whose score, wickets or overs are missing has its score line hidden. Tapping a row opens
 * SportsMonkMatchDetails for that fixture's match id. Rows are inflated once, reused through a
 * ViewHolderItem kept in the view's tag, and rebound in full on each call.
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

public class SportsMonkFixturesAdptr extends BaseAdapter {
    Context main;
    ArrayList<SportsMonkFixturesModal> live_data_list;

    SportsMonkFixturesAdptr(Context main, ArrayList<SportsMonkFixturesModal> live_data_list) {
        this.main = main;
        this.live_data_list = live_data_list;
    }

    /**
     * Caches the eight child views found at inflation so reused rows skip findViewById.
     */
    static class ViewHolderItem {
        ImageView teamOneImage;
        ImageView teamTwoImage;

        TextView teamOneScroe;
        TextView teamTwoScroe;
        TextView teamOnename;
        TextView teamTwoname;
        TextView leagueTtl;
        TextView noteTv;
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
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) main
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.spmn_dash_fixture_list, null);
            viewHolder.teamOnename = (TextView) convertView.findViewById(R.id.teamOneName);
            viewHolder.teamTwoname = (TextView) convertView.findViewById(R.id.teamtwoName);

            viewHolder.teamOneImage = (ImageView) convertView.findViewById(R.id.teamoneImage);
            viewHolder.teamTwoImage = (ImageView) convertView.findViewById(R.id.teamtwoImage);

            viewHolder.teamOneScroe = (TextView) convertView.findViewById(R.id.teamOneScore);
            viewHolder.teamTwoScroe = (TextView) convertView.findViewById(R.id.teamtwoScore);

            viewHolder.leagueTtl = (TextView) convertView.findViewById(R.id.match_ttl);
            viewHolder.noteTv = (TextView) convertView.findViewById(R.id.note_tv);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        SportsMonkFixturesModal smData = live_data_list.get(position);
        // Joins league name, round and type with single spaces; league L, round 1st Match and type
        // T20 give "L 1st Match T20".
        viewHolder.leagueTtl.setText(smData.getLeagueName()+" "+smData.getRound()+" "+ smData.getType());
        // The score line takes the form score-wickets (overs); 150, 6 and 20 give "150-6 (20)".
        viewHolder.teamOneScroe.setText(smData.getTeamOneScore()+"-"+smData.getTeamOneWicket()+" ("+smData.getTeamOneOvers()+")");
        viewHolder.teamOneScroe.setText(smData.getTeamOneScore()+"-"+smData.getTeamOneWicket()+" ("+smData.getTeamOneOvers()+")");
        // A missing part would print the word null, so the whole line is made INVISIBLE, which
        // keeps its space in the layout. The else branch matters because a reused row may have
        // been hidden for an earlier fixture.
        if(smData.getTeamOneScore()==null || smData.getTeamOneWicket()==null ||smData.getTeamOneOvers()==null) {
           viewHolder.teamOneScroe.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.teamOneScroe.setVisibility(View.VISIBLE);
        }
        viewHolder.teamTwoScroe.setText(smData.getTeamTwoScore()+"-"+smData.getTeamTwoWicket()+" ("+smData.getTeamTwoOvers()+")");
        // Team two is checked on its own, so one side can show while the other is hidden, as when
        // only one team has a runs entry.
        if(smData.getTeamTwoScore()==null || smData.getTeamTwoWicket()==null ||smData.getTeamTwoOvers()==null) {
            viewHolder.teamTwoScroe.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.teamTwoScroe.setVisibility(View.VISIBLE);
        }
        viewHolder.teamOnename.setText(smData.getTeamOneName());
        viewHolder.teamTwoname.setText(smData.getTeamTwoName());
        viewHolder.noteTv.setText(smData.getNote());
        Picasso.with(main).load(smData.getTeamOneImage()).transform(new CircleTransform()).into(viewHolder.teamOneImage);
        Picasso.with(main).load(smData.getTeamTwoImage()).transform(new CircleTransform()).into(viewHolder.teamTwoImage);
        // A new listener is set on every bind, so a reused row opens the fixture it currently
        // shows, not the one it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main, SportsMonkMatchDetails.class);
                // The match id travels with the type extra "fixture" to SportsMonkMatchDetails.
                intent.putExtra("matchId", smData.getMatchId());
                intent.putExtra("type", "fixture");
                // main must be able to start an activity; RecentMatches passes itself as this
                // context.
                main.startActivity(intent);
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
