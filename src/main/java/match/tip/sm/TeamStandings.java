/*
 * Loads a season's standings through PostServiceTask and shows them in a ListView with
 * SportMonkStandingAdptr. The season is taken from the static GroupInfoParsing.tournament_id,
 * which must already hold a value when onCreate runs. The response handler rebuilds
 * standing_data_list from scratch: position 0 is a header model whose fields hold column labels,
 * and one model per team follows, so team rows start at position 1.
 */
package match.tip.sm;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import match.tip.cricketguru.R;
import match.tip.sm.util.ApiConstants;
import match.tip.sm.util.PostServiceTask;
import match.tip.sm.util.ServiceListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamStandings extends AppCompatActivity implements ServiceListener {
    private ListView mListView;
    /**
     * Shared by header and team rows; the adapter receives this same list.
     */
    private ArrayList<SpStandingModal> standing_data_list = new ArrayList<SpStandingModal>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_matches);
        mListView = (ListView) findViewById(R.id.list_view);
        PostServiceTask task = new PostServiceTask();
        task.setActivity(this);
        task.setServiceListener(this);
        // The request path is built from tournament_id at the moment onCreate runs; a later change
        // to that static is not picked up.
        task.execute(ApiConstants.GET_STANDING_BY_SEASON_ID(GroupInfoParsing.tournament_id));
    }

    @Override
    public void responseListener(String response) throws Exception {
        try {
            // Cleared first so a repeated response replaces the rows instead of stacking a second
            // header and copies behind them.
            standing_data_list.clear();
            JSONObject json = new JSONObject(response);

            // The header is an ordinary model with labels in the value fields, e.g. "Pts" where a
            // team row has its points and "P" where it has matches played.
            SpStandingModal cModal = new SpStandingModal();
            cModal.setTesmImage("https://cdn.sportmonks.com/images/cricket/leagues/1/1.png");
            cModal.setTeamName("Team");
            cModal.setNetRunRate("NRR");
            cModal.setWin("W");
            cModal.setLose("L");
            cModal.setNoResult("NR");
            cModal.setPts("Pts");
            cModal.setPlayed("P");
            standing_data_list.add(cModal);

            JSONArray resultArray = json.getJSONArray("data");
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject dataObj = resultArray.getJSONObject(i);
                SpStandingModal list = new SpStandingModal();
                // Each team element needs "points", "played", "won", "lost", "noresult" and
                // "netto_run_rate"; getString throws on any missing key.
                list.setPts(dataObj.getString("points"));
                list.setPlayed(dataObj.getString("played"));
                list.setWin(dataObj.getString("won"));
                list.setLose(dataObj.getString("lost"));
                list.setNoResult(dataObj.getString("noresult"));
                list.setNetRunRate(dataObj.getString("netto_run_rate"));
                JSONObject teamObj = dataObj.getJSONObject("team");
                // The Team column gets the "code" field of the nested "team" object, not a full
                // name; a missing "team" object throws and no adapter is set.
                list.setTeamName(teamObj.getString("code"));
                list.setTesmImage(teamObj.getString("image_path"));
                standing_data_list.add(list);
            }
            // Set only after every row parsed; on an exception the list keeps whatever adapter it
            // had.
            mListView.setAdapter(new SportMonkStandingAdptr(this, standing_data_list));
        } catch (Exception e) {
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
