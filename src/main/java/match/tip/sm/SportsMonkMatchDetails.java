/*
 * Shows one match. The launching intent supplies a match id and a type, and the type picks which
 * details endpoint is requested. The JSON reply fills a header with league, round, type, team
 * names, scores and logos passed through CircleTransform, plus a ball-by-ball list shown newest
 * first. The request runs through PostServiceTask, which is given this activity as its
 * ServiceListener and hands the reply to responseListener. Both the parser and the list adapter
 * use live_data_list, so the list and header stay empty until a reply is parsed.
 */
package match.tip.sm;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import match.tip.cricketguru.R;
import match.tip.sm.util.ApiConstants;
import match.tip.sm.util.PostServiceTask;
import match.tip.sm.util.ServiceListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class SportsMonkMatchDetails extends AppCompatActivity implements ServiceListener {

    private ListView mListView;
    /**
     * responseListener appends every ball from the reply to this list and then reverses the whole
     * list.
     */
    public ArrayList<BallByBallModal> live_data_list = new ArrayList<BallByBallModal>();
    public MatchDtlBallAdptr listAdapter;
    String matchId;
    TextView leagueTtl, teamOneScroe, teamTwoScroe, teamOnename, teamTwoname;

    ImageView teamOneImageV, teamTwoImageV;
    String keyType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_monk_match_details);
        Intent intent = getIntent();
        matchId = intent.getStringExtra("matchId");
        keyType=intent.getStringExtra("type");


        teamOnename = (TextView) findViewById(R.id.teamOneName);
        teamTwoname = (TextView) findViewById(R.id.teamtwoName);
        teamOneImageV = (ImageView) findViewById(R.id.teamoneImage);
        teamTwoImageV = (ImageView) findViewById(R.id.teamtwoImage);
        teamOneScroe = (TextView) findViewById(R.id.teamOneScore);
        teamTwoScroe = (TextView) findViewById(R.id.teamtwoScore);
        leagueTtl = (TextView) findViewById(R.id.match_ttl);

        mListView = (ListView) findViewById(R.id.list_view);
        // The adapter is attached over the empty list right away, so the screen shows an empty
        // list until a reply arrives.
        listAdapter = new MatchDtlBallAdptr(SportsMonkMatchDetails.this, live_data_list);
        mListView.setAdapter(listAdapter);
        // Type "live", as sent by SportsMonkLiveMatchAdptr, asks for details by match id, and
        // "fixture" asks by fixture id; both are compared without case. Any other type sends no
        // request, so the header and list stay empty.
        if(keyType.equalsIgnoreCase("live")){
            sendRequest(ApiConstants.GET_MATCH_DTL_BY_ID(matchId));

        }else if(keyType.equalsIgnoreCase("fixture")){
            sendRequest(ApiConstants.GET_MATCH_DTL_BY_FIX_ID(matchId));

        }


    }

    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("matchdtl.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Teams");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
    }

    /**
     * Builds a new task for each call and sets the activity and listener before execute, since the
     * listener is how the reply reaches responseListener.
     */
    private void sendRequest(String path) {
        PostServiceTask loadPage = new PostServiceTask();
        loadPage.setActivity(this);
        loadPage.setServiceListener(this);
        loadPage.execute(path);
    }

    @Override
    public void responseListener(String response) throws Exception {
        System.out.println("Res" + response);

        try {

            // The reply must hold a data object with round, type, id, league, localteam,
            // visitorteam, runs and balls. Any missing key makes org.json throw, which jumps to
            // the catch and shows the toast.
            JSONObject obj = new JSONObject(response);
            JSONObject data = obj.getJSONObject("data");
            SportsMonkLiveMatchModal liveMatchModal = new SportsMonkLiveMatchModal();
            String roundStr = data.getString("round");
            String typeStr = data.getString("type");
            String mathcIdStr = data.getString("id");
            liveMatchModal.setRound(roundStr);
            liveMatchModal.setType(typeStr);
            liveMatchModal.setMatchId(mathcIdStr);
            JSONObject leaguObj = data.getJSONObject("league");
            String leagueIdStr = leaguObj.getString("name");
            String leagueImageStr = leaguObj.getString("image_path");
            liveMatchModal.setLeagueName(leagueIdStr);
            liveMatchModal.setLeagueImage(leagueImageStr);
            JSONObject localteamObj = data.getJSONObject("localteam");

            String teamOneIdStr = localteamObj.getString("id");
            String teamOnenameStr = localteamObj.getString("name");
            String teamOneImagePathStr = localteamObj.getString("image_path");
            liveMatchModal.setTeamOneImage(teamOneImagePathStr);
            liveMatchModal.setTeamOneName(teamOnenameStr);

            JSONObject visitorteamObj = data.getJSONObject("visitorteam");
            String teamTwoIdStr = visitorteamObj.getString("id");
            String teamTwonameStr = visitorteamObj.getString("name");
            String teamTwoImagePathStr = visitorteamObj.getString("image_path");
            liveMatchModal.setTeamTwoImage(teamTwoImagePathStr);
            liveMatchModal.setTeamTwoName(teamTwonameStr);

            // Each runs entry is assigned by comparing its team_id text, ignoring case, with the
            // two team ids read above. With localteam id "10", an entry whose team_id is "10"
            // fills team one's overs, score and wickets. An entry that matches neither id is
            // skipped, and a later entry for the same team overwrites an earlier one. A team with
            // no entry keeps its fields unset.
            JSONArray runsarray = data.getJSONArray("runs");
            for (int j = 0; j < runsarray.length(); j++) {
                JSONObject runObj = runsarray.getJSONObject(j);
                String teamID = runObj.getString("team_id");
                if (teamID.equalsIgnoreCase(teamOneIdStr)) {
                    String team1OversStr = runObj.getString("overs");
                    String team1ScoreStr = runObj.getString("score");
                    String team1WicketsStr = runObj.getString("wickets");
                    liveMatchModal.setTeamOneOvers(team1OversStr);
                    liveMatchModal.setTeamOneScore(team1ScoreStr);
                    liveMatchModal.setTeamOneWicket(team1WicketsStr);
                } else if (teamID.equalsIgnoreCase(teamTwoIdStr)) {
                    String team2OversStr = runObj.getString("overs");
                    String team2ScoreStr = runObj.getString("score");
                    String team2WicketsStr = runObj.getString("wickets");
                    liveMatchModal.setTeamTwoOvers(team2OversStr);
                    liveMatchModal.setTeamTwoScore(team2ScoreStr);
                    liveMatchModal.setTeamTwoWicket(team2WicketsStr);
                }
            }

            // The header texts use the same format as the live list row: score "145", wickets "3"
            // and overs "18.2" give "145-3 (18.2)".
            leagueTtl.setText(liveMatchModal.getLeagueName() + " " + liveMatchModal.getRound() + " " + liveMatchModal.getType());
            teamOneScroe.setText(liveMatchModal.getTeamOneScore() + "-" + liveMatchModal.getTeamOneWicket() + " (" + liveMatchModal.getTeamOneOvers() + ")");
            teamTwoScroe.setText(liveMatchModal.getTeamTwoScore() + "-" + liveMatchModal.getTeamTwoWicket() + " (" + liveMatchModal.getTeamTwoOvers() + ")");
            teamOnename.setText(liveMatchModal.getTeamOneName());
            teamTwoname.setText(liveMatchModal.getTeamTwoName());


            Picasso.with(SportsMonkMatchDetails.this)
                    .load(liveMatchModal.getTeamOneImage())
                    .transform(new CircleTransform())
                    .into(teamOneImageV);
            Picasso.with(SportsMonkMatchDetails.this)
                    .load(liveMatchModal.getTeamTwoImage())
                    .transform(new CircleTransform())
                    .into(teamTwoImageV);

            // Each ball keeps its id and ball number, the batsman's and bowler's last names, and
            // the score name and runs. A ball without a batsman, bowler or score object throws
            // after the header has already been filled, so the header stays on screen while the
            // toast shows.
            JSONArray ballArray = data.getJSONArray("balls");
            for (int k = 0; k < ballArray.length(); k++) {
                JSONObject ballbyballObj = ballArray.getJSONObject(k);
                String idBall = ballbyballObj.getString("id");
                String ballStr = ballbyballObj.getString("ball");
                JSONObject batsMenObj = ballbyballObj.getJSONObject("batsman");
                String batsManStr = batsMenObj.getString("lastname");
                JSONObject bowlerObj = ballbyballObj.getJSONObject("bowler");
                String bowlerStr = bowlerObj.getString("lastname");
                JSONObject scoreObj = ballbyballObj.getJSONObject("score");
                String scoreNameStr = scoreObj.getString("name");
                String scoreStr = scoreObj.getString("runs");

                BallByBallModal ballByBallModal = new BallByBallModal();
                ballByBallModal.setId(idBall);
                ballByBallModal.setBatsman(batsManStr);
                ballByBallModal.setBowler(bowlerStr);
                ballByBallModal.setScore(scoreStr);
                ballByBallModal.setScoreName(scoreNameStr);
                ballByBallModal.setBallNo(ballStr);
                live_data_list.add(ballByBallModal);

            }
            // newest ball first
            Collections.reverse(live_data_list);
            // A new adapter over the same, now reversed, list is attached and notified, so the
            // ListView redraws with the reply's balls.
            listAdapter = new MatchDtlBallAdptr(SportsMonkMatchDetails.this, live_data_list);
            mListView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
