/*
 * Builds the grid cells for PlayerDashboardActivity, one per PlayerDashModal: the player's full
 * name, a circle-cropped photo, and labelled lines for first and last name, date of birth, batting
 * and bowling style and role. A cell's data is bound only when it is first inflated; reuse stays
 * correct because each position has its own view type.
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

import java.util.List;

import match.tip.cricketguru.R;

public class PlayerGridAdapter  extends BaseAdapter {

    private Context mContext;
    private List<PlayerDashModal> teamGridModals;

    public PlayerGridAdapter(Context c ,List<PlayerDashModal> teamGridModals) {
        mContext = c;
        this.teamGridModals=teamGridModals;
    }

    public int getCount() {
        return teamGridModals.size();
    }

    /**
     * Returns no item and getItemId returns 0, so callers read the list itself by position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // every position has its own view type, so a recycled view always belongs to the same player
    public int getViewTypeCount(){
        // The floor of 1 matters for an empty list, since AbsListView rejects a view type count
        // below one. With 12 players there are 12 types, so position 5 only ever gets back the
        // view made for position 5.
        return Math.max(1, getCount());
    }
    /**
     * The type equals the position, so it always falls between 0 and getViewTypeCount() minus 1.
     */
    public int getItemViewType(int position){
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            convertView = new View(mContext);

                convertView = inflater.inflate(R.layout.player_grid_dashboard, null);

                TextView playName =(TextView)convertView.findViewById(R.id.country_name);

                ImageView playerImg =(ImageView)convertView.findViewById(R.id.country_image);
                TextView fName =(TextView)convertView.findViewById(R.id.fName);
                TextView lName =(TextView)convertView.findViewById(R.id.lName);
                TextView dob =(TextView)convertView.findViewById(R.id.dob);
                TextView batst =(TextView)convertView.findViewById(R.id.batst);
                TextView bows =(TextView)convertView.findViewById(R.id.bows);
                TextView ptype =(TextView)convertView.findViewById(R.id.type);

                PlayerDashModal pdata= teamGridModals.get(position);


                    playName.setText(pdata.getFullName());
                    Picasso.with(mContext).load(pdata.getImagePath()).transform(new CircleTransform()).into(playerImg);
                    fName.setText("First Name : "+pdata.getFirstName());
                    lName.setText("Last Name : "+pdata.getLastName());
                    dob.setText("Date of Birth : "+pdata.getDateofBirth());
                    // Each label carries fixed text before the value; a batting style of
                    // Right-hand bat shows as "Batting : Right-hand bat".
                    batst.setText("Batting : "+pdata.getBattingStyle());
                    bows.setText("Bowling : "+pdata.getBowlingStyle());
                    ptype.setText("Role : "+pdata.getType());

        }

        return convertView;
    }
}
