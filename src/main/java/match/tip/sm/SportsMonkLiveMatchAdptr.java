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

        final SportsMonkLiveMatchAdptr.ViewHolderItem viewHolder;

        if (view == null) {
            viewHolder = new SportsMonkLiveMatchAdptr.ViewHolderItem();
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
            viewHolder = (SportsMonkLiveMatchAdptr.ViewHolderItem) view.getTag();
        }


        SportsMonkLiveMatchModal builder = live_data_list.get(position);
        viewHolder.leagueTtl.setText(builder.getLeagueName() + " " + builder.getRound() + " " + builder.getType());

        viewHolder.teamOneScroe.setText(builder.getTeamOneScore() + "-" + builder.getTeamOneWicket() + " (" + builder.getTeamOneOvers() + ")");
        if (builder.getTeamOneScore() != null && builder.getTeamOneWicket() != null && builder.getTeamOneOvers() != null) {
            viewHolder.teamOneScroe.setVisibility(View.VISIBLE);

        } else {
            viewHolder.teamOneScroe.setVisibility(View.INVISIBLE);

        }
        viewHolder.teamTwoScroe.setText(builder.getTeamTwoScore() + "-" + builder.getTeamTwoWicket() + " (" + builder.getTeamTwoOvers() + ")");
        if (builder.getTeamTwoScore() != null && builder.getTeamTwoWicket() != null && builder.getTeamTwoOvers() != null) {
            viewHolder.teamTwoScroe.setVisibility(View.VISIBLE);

        }else{
            viewHolder.teamTwoScroe.setVisibility(View.INVISIBLE);

        }
        viewHolder.teamOnename.setText(builder.getTeamOneName());
        viewHolder.teamTwoname.setText(builder.getTeamTwoName());


        Picasso.with(main)
                .load(builder.getTeamOneImage())
                .transform(new CircleTransform())
                .into(viewHolder.teamOneImage);
        Picasso.with(main)
                .load(builder.getTeamTwoImage())
                .transform(new CircleTransform())
                .into(viewHolder.teamTwoImage);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main, SportsMonkMatchDetails.class);
                intent.putExtra("matchId", builder.getMatchId());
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
