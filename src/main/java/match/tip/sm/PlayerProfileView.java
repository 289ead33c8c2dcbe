/*
 * Shows one player's photo and name: the id comes from the pId extra, a request built by
 * ApiConstants.GET_PLAYER_BY_ID goes out through PostServiceTask, and responseListener fills a
 * circle-cropped image and a two-line name text from the reply's data object.
 */
package match.tip.sm;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

import match.tip.cricketguru.R;
import match.tip.sm.util.ApiConstants;
import match.tip.sm.util.PostServiceTask;
import match.tip.sm.util.ServiceListener;

import org.json.JSONObject;

public class PlayerProfileView extends AppCompatActivity implements ServiceListener {
    ImageView imageView;
    TextView tv;
    String playerId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile_view);
        imageView=(ImageView)findViewById(R.id.imageView);
        tv=(TextView)findViewById(R.id.details);

        // If the pId extra is absent, playerId stays null and null is what gets passed to
        // GET_PLAYER_BY_ID.
        if(getIntent().getStringExtra("pId")!=null)
            playerId=getIntent().getStringExtra("pId");
        // Send Request to get the player's profile.
        sendRequest(ApiConstants.GET_PLAYER_BY_ID(playerId));

    }
    private void sendRequest(String apiName){

        PostServiceTask task = new PostServiceTask();
        task.setActivity(PlayerProfileView.this);
        task.setServiceListener(this);
        task.execute(apiName);
    }

    @Override
    public void responseListener(String response) throws Exception {
        try {
            System.out.println("Res "+response);
            HashMap playerMap=new HashMap();
            JSONObject jObj=new JSONObject(response);
            JSONObject jObject=jObj.getJSONObject("data");
            Picasso.with(PlayerProfileView.this).load(jObject.getString("image_path")).transform(new CircleTransform()).into(imageView);
            // The leading newline puts a blank line above the names; each label is followed by a
            // space, not a colon, so a first name X shows as "First Name X".
            tv.setText("\nFirst Name "+jObject.getString("firstname")+"\nLast Name "+jObject.getString("lastname"));


        } catch (Exception e) {
            // A missing data object or a missing image_path, firstname or lastname key ends up
            // here as a toast.
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
