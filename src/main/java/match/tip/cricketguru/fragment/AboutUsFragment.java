/*
 * Fetches an about-us text from the backend and shows it in one TextView of this activity.
 * onCreate inflates the layout and finds details before getAboutUs queues a Volley GET, so the
 * listener can write into the view when it later runs on the main thread. Network errors, error
 * status codes and parse failures all end in the same short toast.
 */
package match.tip.cricketguru.fragment;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import match.tip.cricketguru.R;
import match.tip.cricketguru.Utils;

import org.json.JSONObject;

public class AboutUsFragment extends AppCompatActivity {
    private TextView details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile_view);
        details = (TextView) findViewById(R.id.details);
        getAboutUs(Utils.domainName + "about_us.php");
    }

    void getAboutUs(String url) {
        RequestQueue queue = Utils.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    // Expects a top-level object whose "data" array holds at least one object with
                    // an "about" string, and reads only the first element. A missing key, an empty
                    // array or a body that is not JSON throws and falls into the catch.
                    details.setText(new JSONObject(json).getJSONArray("data").getJSONObject(0).getString("about"));
                } catch (Exception e) {
                    Toast.makeText(AboutUsFragment.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        // 20000 ms first timeout and one retry; on the retry Volley grows the timeout by the
        // default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Volley calls this instead of the success listener when the request fails or the server
     * answers with an error status.
     */
    class ErroResClass implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(AboutUsFragment.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
