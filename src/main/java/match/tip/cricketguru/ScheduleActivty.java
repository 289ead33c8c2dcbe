/*
 * Shows a list of cricket matches fetched from the server. onCreate prepares an empty RecyclerView
 * and the uploads list, then getSchedule queues a GET through the shared Volley queue. Its
 * response listener turns each element of the "data" array into a Schedule, appends it to uploads,
 * and only after the loop hands the list to a new ScheduleAdapter. Any parse or network failure
 * ends in the same short toast and leaves the list empty on screen. Back navigation returns to the
 * dashboard instead of the previous screen.
 */
package match.tip.cricketguru;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import match.tip.sm.SportsMonkDashboard;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleActivty extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private ScheduleAdapter adapter;
    /**
     * Filled only by the response listener and passed by reference to the adapter, which reads its
     * size and items directly.
     */
    private List<Schedule> uploads;
    View rootview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_activty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Item changes never resize the RecyclerView itself, so it can skip a full relayout when
        // its content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        uploads = new ArrayList<>();
        MainActivity.ishome = false;
        MainActivity.ishome = false;
        try {
            getSchedule(Utils.domainName2 + "cric_schedule.php");
        } catch (Exception e) {
            Toast.makeText(this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Volley delivers both listeners on the main thread, so the toast and setAdapter calls inside
     * them can touch the UI directly.
     */
    void getSchedule(String url) {
        RequestQueue mRequestQueue22 = Utils.getRequestQueue(getApplicationContext());
        StringRequest mymsgreq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                System.out.println("inbox msg url: response=" + json);
                try {
                    JSONObject jsonRootObject = new JSONObject(json);
                    JSONArray json_array = (JSONArray) jsonRootObject.get("data");
                    int i;
                    // Each key is read with getString, which throws when it is absent; one bad
                    // element aborts the loop, shows the toast and leaves the adapter unset,
                    // though elements before it stay in uploads.
                    for (i = 0; i < json_array.length(); i++) {
                        JSONObject timeobj = (JSONObject) json_array.get(i);
                        Schedule obj = new Schedule();
                        obj.setTeamOne(timeobj.getString("team_one"));
                        obj.setTeamTwo(timeobj.getString("team_two"));
                        obj.setMatchResult(timeobj.getString("match_result"));
                        obj.setMatchTime(timeobj.getString("match_time"));
                        obj.setMatchVenue(timeobj.getString("venue"));

                        uploads.add(obj);
                    }
                    adapter = new ScheduleAdapter(getApplicationContext(), uploads);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(ScheduleActivty.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        // The first attempt times out after 20 seconds and one retry is allowed; with the default
        // backoff multiplier of 1 the retry waits up to 40 seconds, so a failure can take about a
        // minute to show.
        mymsgreq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue22.add(mymsgreq);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses a dashboard already in the task and drops the screens
        // above it, and finish removes this one as well.
        this.startActivity(new Intent(this, SportsMonkDashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    class ErroResClass implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(ScheduleActivty.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
