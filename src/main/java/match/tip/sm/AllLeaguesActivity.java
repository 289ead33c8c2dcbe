/*
 * Loads a list of leagues through PostServiceTask and shows them in a RecyclerView with
 * TeamRankingAdapter. onCreate gives the RecyclerView its layout manager before starting the task;
 * the task later calls responseListener on the main thread with the body. listUrl and rowListener
 * are protected so a subclass can point the screen at another endpoint and react to row taps;
 * listUrl has to be set before super.onCreate, rowListener before the response arrives.
 */
package match.tip.sm;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import match.tip.cricketguru.R;
import match.tip.sm.util.ApiConstants;
import match.tip.sm.util.PostServiceTask;
import match.tip.sm.util.ServiceListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllLeaguesActivity extends AppCompatActivity implements ServiceListener {
    private RecyclerView recyclerView;
    private List<TeamRankingModal> leagues = new ArrayList<TeamRankingModal>();
    /**
     * Read only in onCreate, when the task is started.
     */
    protected String listUrl = ApiConstants.GET_LEAGUES;
    /**
     * Null unless a subclass assigns it; handed to the adapter when the response has been parsed.
     */
    protected TeamRankingAdapter.OnItemClickListener rowListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_activty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PostServiceTask task = new PostServiceTask();
        task.setActivity(this);
        task.setServiceListener(this);
        task.execute(listUrl);
    }

    @Override
    public void responseListener(String response) throws Exception {
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            // Each element needs "id", "name" and "image_path" strings; the adapter is only set
            // once the whole array has been read.
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                TeamRankingModal modal = new TeamRankingModal();
                modal.setId(obj.getString("id"));
                modal.setName(obj.getString("name"));
                modal.setImagePath(obj.getString("image_path"));
                leagues.add(modal);
            }
            TeamRankingAdapter adapter = new TeamRankingAdapter(this, leagues, ItemAnimation.BOTTOM_UP);
            adapter.setOnItemClickListener(rowListener);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
