/*
 * Fetches rules from the backend, each made of four text lines, and shows one ListView row per
 * rule. The response listener builds an ImportantRulesUpload for each JSON element, keeps it in
 * rules and turns its four lines into one row string with join. The rows go to a plain
 * ArrayAdapter only after every element has been read, so one bad element leaves the list without
 * an adapter and shows the toast instead.
 */
package match.tip.cricketguru.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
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
import match.tip.cricketguru.Utils;
import match.tip.cricketguru.models.ImportantRulesUpload;

import org.json.JSONArray;
import org.json.JSONObject;

public class Importantrule extends AppCompatActivity {
    private ListView mListView;
    /**
     * Holds the parsed models in server order; the displayed rows are built alongside and have the
     * same indexes.
     */
    private List<ImportantRulesUpload> rules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_matches);
        mListView = (ListView) findViewById(R.id.list_view);
        getRules(Utils.domainName + "important_rules.php");
    }

    void getRules(String url) {
        RequestQueue queue = Utils.getRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONArray data = new JSONObject(json).getJSONArray("data");
                    // Display strings only, separate from the models, because ArrayAdapter shows
                    // each item as text.
                    List<String> rows = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        ImportantRulesUpload rule = new ImportantRulesUpload();
                        // Keys are read exactly as the server spells them, including
                        // "rule_linethfour"; getString throws when any of the four is absent, so
                        // all four must be present even if empty.
                        rule.setRule_lineone(obj.getString("rule_lineone"));
                        rule.setRule_linetwo(obj.getString("rule_linetwo"));
                        rule.setRule_linethree(obj.getString("rule_linethree"));
                        rule.setRule_linethfour(obj.getString("rule_linethfour"));
                        rules.add(rule);
                        // The row is built from the model's getters, so what is shown is what the
                        // setters stored.
                        rows.add(join(rule.getRule_lineone(), rule.getRule_linetwo(), rule.getRule_linethree(), rule.getRule_linethfour()));
                    }
                    // With this constructor ArrayAdapter needs the root of
                    // R.layout.activity_listview to be a TextView, into which it writes each row
                    // string.
                    mListView.setAdapter(new ArrayAdapter<String>(Importantrule.this, R.layout.activity_listview, rows));
                } catch (Exception e) {
                    Toast.makeText(Importantrule.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Joins the given lines with newlines, skipping empty strings so no blank line and no leading
     * or trailing separator appears. Example: ("a", "", "b", "") gives "a\nb"; four empty lines
     * give "". A null element throws NullPointerException on isEmpty.
     */
    static String join(String... lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (line.isEmpty()) continue;
            // The separator goes in front of every kept line but the first, which is why it never
            // trails.
            if (sb.length() > 0) sb.append("\n");
            sb.append(line);
        }
        return sb.toString();
    }

    class ErroResClass implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(Importantrule.this, "Unable to get data plesae try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
