/*
 * Lists the fixtures of one season: the season id is read from the static
 * GroupInfoParsing.tournament_id when the activity is created, the fixtures are fetched through
 * PostServiceTask, and fixtureMatchParsing turns each entry of the reply's data array into a
 * SportsMonkFixturesModal shown by SportsMonkFixturesAdptr. Each fixture's scores come from its
 * runs array, matched to the local or visitor team by team id. Row taps are handled inside the
 * adapter, which opens the match details.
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

public class RecentMatches extends AppCompatActivity implements ServiceListener {
    private ListView mListView;
    public SportsMonkFixturesAdptr fixturesAdapter;

    public ArrayList<SportsMonkFixturesModal> fixtures_data_list = new ArrayList<SportsMonkFixturesModal>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_matches);
        mListView = (ListView) findViewById(R.id.list_view);
        // The id is static shared state, so whatever value was last stored there decides which
        // season is fetched.
        sendRequest(ApiConstants.GET_FIXTURE_SEASON_BY_ID(GroupInfoParsing.tournament_id));

    }
    private void sendRequest(String apiName){


        PostServiceTask task = new PostServiceTask();
        task.setActivity(RecentMatches.this);
        task.setServiceListener(this);
        task.execute(apiName);
    }

    @Override
    public void responseListener(String response) throws Exception {
        fixtureMatchParsing(response);
    }

    private void fixtureMatchParsing(String response){
        try {
            // Clearing first keeps a repeated response from doubling the rows.
            fixtures_data_list.clear();
            JSONObject jObject=new JSONObject(response);

            JSONArray jArray=jObject.getJSONArray("data");
            for(int i=0;i<jArray.length();i++){
                JSONObject jObject1=(JSONObject)jArray.get(i);

                SportsMonkFixturesModal sportsMonkFixturesModal =new SportsMonkFixturesModal();
                sportsMonkFixturesModal.setRound(jObject1.getString("round"));
                sportsMonkFixturesModal.setType(jObject1.getString("type"));

                sportsMonkFixturesModal.setMatchId(jObject1.getString("id"));
                sportsMonkFixturesModal.setNote(jObject1.getString("note"));
                JSONObject jObject2=jObject1.getJSONObject("league");

                sportsMonkFixturesModal.setLeagueName(jObject2.getString("name"));
                sportsMonkFixturesModal.setLeagueImage(jObject2.getString("image_path"));
                JSONObject jObjectTeam1=jObject1.getJSONObject("localteam");
                // Both team ids are kept to tell which runs entry belongs to which side.
                String teamOneId =jObjectTeam1.getString("id");
                String teamOneName =jObjectTeam1.getString("name");
                sportsMonkFixturesModal.setTeamOneImage(jObjectTeam1.getString("image_path"));
                sportsMonkFixturesModal.setTeamOneName(teamOneName);
                JSONObject jObjectTeam2=jObject1.getJSONObject("visitorteam");
                String teamTwoId =jObjectTeam2.getString("id");
                String teamTwoName =jObjectTeam2.getString("name");
                sportsMonkFixturesModal.setTeamTwoImage(jObjectTeam2.getString("image_path"));
                sportsMonkFixturesModal.setTeamTwoName(teamTwoName);


                // Each runs entry is matched on team_id, ignoring case; for local team 10 and
                // visitor 20, an entry with team_id 20 fills only team two's overs, score and
                // wickets. An entry matching neither team is ignored, and a team with no entry
                // keeps unset score fields, which the adapter checks before showing that score.
                JSONArray jArray2=jObject1.getJSONArray("runs");
                for(int j=0;j<jArray2.length();j++){
                    JSONObject jObject4=jArray2.getJSONObject(j);
                    String teamId=jObject4.getString("team_id");
                    if(teamId.equalsIgnoreCase(teamOneId)) {
                        sportsMonkFixturesModal.setTeamOneOvers(jObject4.getString("overs"));
                        sportsMonkFixturesModal.setTeamOneScore(jObject4.getString("score"));
                        sportsMonkFixturesModal.setTeamOneWicket(jObject4.getString("wickets"));
                    }
                    else if(teamId.equalsIgnoreCase(teamTwoId)) {
                        sportsMonkFixturesModal.setTeamTwoOvers(jObject4.getString("overs"));
                        sportsMonkFixturesModal.setTeamTwoScore(jObject4.getString("score"));
                        sportsMonkFixturesModal.setTeamTwoWicket(jObject4.getString("wickets"));
                    }
                }
                // The adapter is rebuilt and reattached after each fixture, so fixtures parsed
                // before a failing one stay visible when the toast appears.
                fixtures_data_list.add(sportsMonkFixturesModal);
                fixturesAdapter = new SportsMonkFixturesAdptr(RecentMatches.this, fixtures_data_list);
                mListView.setAdapter(fixturesAdapter);
                fixturesAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // A missing key in a fixture, its league, either team or a runs entry stops parsing at
            // that fixture and shows this toast.
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
