/*
 * Shows a list of notifications fetched from the server. onCreate sets up a vertical RecyclerView
 * and queues a GET for noti_list.php under Utils.domainName. The response listener turns each
 * entry of the JSON "data" array into a NotiModal, appends it to uploads, and only then attaches a
 * NotificationAdptr over that list. Network failures and parse failures both end in the same toast
 * with nothing listed. Back always goes to SportsMonkDashboard instead of the previous screen.
 */
package match.tip.cricketguru.pushNoti;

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

import match.tip.cricketguru.MainActivity;
import match.tip.cricketguru.R;
import match.tip.cricketguru.Utils;
import match.tip.sm.SportsMonkDashboard;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppNotificationActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private NotificationAdptr adapter;


    /**
     * Filled only inside the response listener; the adapter is given this same list object.
     */
    private List<NotiModal> uploads;
    private ProgressDialog progressDialog;
    View rootview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_in_app_notification);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        uploads = new ArrayList<>();

        MainActivity.ishome = false;
        MainActivity.ishome = false;

        try {
            // The catch here covers only exceptions thrown while building or queueing the request;
            // network failures arrive later in ErroResClass.
            getNotifications(Utils.domainName + "noti_list.php");
        } catch (Exception e) {
            Toast.makeText(InAppNotificationActivity.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


    }

    void getNotifications(final String strStoreURL) {

        RequestQueue requestQueue = Utils.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strStoreURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("inbox msg url: response=" + response);
                JSONObject jsonObject;
                try {
                    // Expects an object whose "data" field is an array; a missing field or a
                    // non-array value throws and lands in the catch below.
                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = (JSONArray) jsonObject.get("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry must have title, msg, type, filepath and date, because
                        // getString throws on a missing key; on a throw, entries already added
                        // stay in uploads, but the adapter is never set, so nothing is shown.
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        NotiModal upload = new NotiModal();
                        upload.setTitle(obj.getString("title"));
                        upload.setMsg(obj.getString("msg"));
                        upload.setNotiType(obj.getString("type"));
                        upload.setMediaLink(obj.getString("filepath"));
                        upload.setCrTime(obj.getString("date"));
                        uploads.add(upload);
                    }
                    // The adapter is attached only after every entry has been parsed, so the list
                    // appears all at once.
                    adapter = new NotificationAdptr(getApplicationContext(), uploads);
                    recyclerView.setAdapter(adapter);

                } catch (Exception e) {
                    Toast.makeText(InAppNotificationActivity.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        // A 20000 ms timeout with one retry; with Volley's default backoff multiplier of 1 the
        // timeout doubles, so the retry waits up to 40000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000, //socket time out
                1,// retry count
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Shows the toast only; the list stays empty and there is no further retry beyond the policy
     * above.
     */
    class ErroResClass implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(InAppNotificationActivity.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing dashboard instance in the task and removes
        // the activities above it; finish then closes this screen as well.
        startActivity(new Intent(this, SportsMonkDashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
