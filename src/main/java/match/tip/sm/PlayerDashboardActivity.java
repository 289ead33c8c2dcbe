/*
 * Shows one team's squad in a grid: it reads a team id from the launching intent, requests that
 * team through PostServiceTask, and in responseListener sets the toolbar title and header image
 * from the team and fills teamGridModalList with one PlayerDashModal per distinct player name.
 * Tapping a cell opens PlayerProfileView for that player's id, and the toolbar's back arrow starts
 * SportsMonkDashboard. The grid adapter is attached only once the response is parsed, so the grid
 * stays empty until then.
 */
package match.tip.sm;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import match.tip.cricketguru.R;
import match.tip.sm.util.ApiConstants;
import match.tip.sm.util.PostServiceTask;
import match.tip.sm.util.ServiceListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerDashboardActivity extends AppCompatActivity implements ServiceListener, AdapterView.OnItemClickListener {
    GridView grid;
    ImageView teamImageView;
    /**
     * Backs the grid; the adapter shows this list in order and onItemClick indexes it by position,
     * so both rely on the same order.
     */
    List<PlayerDashModal> teamGridModalList =new ArrayList<>();
    String apiReqName="";
    String teamId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_dashboard);
        teamImageView=(ImageView)findViewById(R.id.team_image);

        // Without a teamId extra, teamId stays the empty string and is still passed to
        // GET_TEAMS_BY_ID.
        if(getIntent().getStringExtra("teamId")!=null)
            teamId=getIntent().getStringExtra("teamId");
        initToolbar();

        PlayerGridAdapter adapter = new PlayerGridAdapter(this, teamGridModalList);

        // Capture gridview item click
        grid = (GridView) findViewById(R.id.grid);
        grid.setOnItemClickListener(this);

        // Send Request to get player list under team.
        sendRequest(ApiConstants.GET_TEAMS_BY_ID(teamId));

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        // The title shows Teams until responseListener replaces it with the team's name.
        getSupportActionBar().setTitle("Teams");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Tools.setSystemBarColor(this);

        // The back arrow starts a new SportsMonkDashboard instead of finishing this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent a=new Intent(PlayerDashboardActivity.this,SportsMonkDashboard.class);
                startActivity(a);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(this, PlayerProfileView.class);
        // PlayerGridAdapter.getItem returns null, so the player is read from teamGridModalList
        // directly; the position matches because the adapter shows that list in order.
        intent.putExtra("pId", teamGridModalList.get(position).getId());
        startActivity(intent);

    }

    /*
    * Send request for API's
    * */
    private void sendRequest(String apiName){

        apiReqName=apiName;
        PostServiceTask task = new PostServiceTask();
        // The task is given this activity and this listener; the reply string comes back through
        // responseListener below.
        task.setActivity(PlayerDashboardActivity.this);
        task.setServiceListener(this);
        task.execute(apiName);
    }

    @Override
    public void responseListener(String response) throws Exception {
        System.out.println("Res"+response);
        try {
            // Keys are the full names already added, so a squad entry whose fullname repeats an
            // earlier one is skipped entirely, even if its id differs. For squad names A, B, A the
            // grid gets two cells: A from the first entry, then B.
            HashMap playerMap=new HashMap();

            JSONObject jObject=new JSONObject(response);
            JSONObject jObject1=jObject.getJSONObject("data");
            // Picasso loads the team image asynchronously into the header; the rest of the parsing
            // does not wait for it.
            Picasso.with(PlayerDashboardActivity.this).load(jObject1.getString("image_path")).into(teamImageView);
            String name=jObject1.getString("name");
            getSupportActionBar().setTitle(name);
            JSONArray jArray=jObject1.getJSONArray("squad");
            for(int i=0;i<jArray.length();i++){
                JSONObject jObject2=(JSONObject)jArray.get(i);
                String fullName=jObject2.getString("fullname");
                if(!playerMap.containsKey(fullName)) {
                    playerMap.put(fullName, fullName);
                    PlayerDashModal playerDashModal=new PlayerDashModal();
                    playerDashModal.setId(jObject2.getString("id"));
                    playerDashModal.setFirstName(jObject2.getString("firstname"));
                    playerDashModal.setLastName(jObject2.getString("lastname"));
                    playerDashModal.setImagePath(jObject2.getString("image_path"));
                    playerDashModal.setFullName(jObject2.getString("fullname"));
                    playerDashModal.setBattingStyle(jObject2.getString("battingstyle"));
                    playerDashModal.setBowlingStyle(jObject2.getString("bowlingstyle"));
                    playerDashModal.setDateofBirth(jObject2.getString("dateofbirth"));
                    // The role label comes from the nested position object's name, not from a
                    // top-level field.
                    JSONObject jobject3=jObject2.getJSONObject("position");
                    playerDashModal.setType(jobject3.getString("name"));
                    teamGridModalList.add(playerDashModal);
                }
            }

            PlayerGridAdapter adapter = new PlayerGridAdapter(PlayerDashboardActivity.this, teamGridModalList);
            grid.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any missing key or wrong type in the JSON lands here, ending parsing early with this
            // toast; players added before the failure stay in the list, but the adapter is not
            // attached.
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
