/*
 * Downloads a list of tip entries from the backend page named by pageName and shows them in a
 * ListView through UploadAdapter. pageName and showImage are protected and read during onCreate,
 * so a subclass assigns them before calling super.onCreate to reuse the same fetch and list for
 * another page and to turn images off. The response listener appends one Upload per JSON element
 * to uploads, then installs a new adapter. uploads stays filled after that, so a subclass can look
 * up the entry behind a tapped row by its position.
 */
package match.tip.cricketguru.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import match.tip.cricketguru.R;
import match.tip.cricketguru.UploadAdapter;
import match.tip.cricketguru.Utils;
import match.tip.cricketguru.models.Upload;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageTips extends AppCompatActivity {
    protected ListView mListView;
    /**
     * Row positions in the adapter match indexes in this list, because the adapter is built from
     * it in the same order.
     */
    protected List<Upload> uploads = new ArrayList<>();
    /**
     * A path relative to Utils.domainName, joined to it once in onCreate.
     */
    protected String pageName = "image_tips.php";
    /**
     * Passed on to UploadAdapter unchanged; false is how a subclass asks for rows without images.
     */
    protected boolean showImage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_matches);
        mListView = (ListView) findViewById(R.id.list_view);
        getTips(Utils.domainName + pageName);
    }

    void getTips(String url) {
        RequestQueue queue = Utils.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONArray data = new JSONObject(json).getJSONArray("data");
                    // Each element needs "name", "url" and "datetime" strings. A missing key
                    // throws part way through: the entries already parsed stay in uploads, but no
                    // adapter is set because setAdapter comes after the loop. An empty array gives
                    // an empty list.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        uploads.add(new Upload(obj.getString("name"), obj.getString("url"), obj.getString("datetime")));
                    }
                    mListView.setAdapter(new UploadAdapter(ImageTips.this, uploads, showImage));
                } catch (Exception e) {
                    Toast.makeText(ImageTips.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        // 20000 ms first timeout with a single retry, as in the other backend requests.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    class ErroResClass implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(ImageTips.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
