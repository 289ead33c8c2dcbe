/*
 * Runs the app's main dashboard screen: a tile grid, a navigation drawer, a tabbed match list and
 * a set of links that open WhatsApp or Telegram. Picking a tab sets apiName and starts a
 * PostServiceTask through sendRequest. The result comes back in responseListener, which reads
 * apiName to choose one of three JSON parsers, and each parser fills its own list and puts a new
 * adapter on the one shared ListView. The WhatsApp links go through a two-step server exchange. A
 * click is first recorded, which stores a "Y" flag in SharedPreferences. A later click can then
 * fetch an allocated number that is cached in whatsAppNavigateNo for the rest of the activity's
 * life.
 */
package match.tip.sm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.rom4ek.arcnavigationview.ArcNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import match.tip.cricketguru.ContactUsActivity;
import match.tip.cricketguru.R;
import match.tip.cricketguru.ScheduleActivty;
import match.tip.cricketguru.SharedPreferencesClass;
import match.tip.cricketguru.Utils;
import match.tip.cricketguru.fragment.AboutUsFragment;
import match.tip.cricketguru.fragment.ImageTips;
import match.tip.cricketguru.fragment.Importantrule;
import match.tip.cricketguru.pushNoti.InAppNotificationActivity;
import match.tip.sm.util.ApiConstants;
import match.tip.sm.util.PostServiceTask;
import match.tip.sm.util.ServiceListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own drawer item listener and its own ServiceListener, so PostServiceTask
 * results are delivered to responseListener on this instance.
 */
public class SportsMonkDashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ServiceListener {



    SportsMonkLiveMatchModal constants;
    /**
     * These three tags are the only values apiName takes. They are compared case-insensitively
     * against each other, so only their distinctness matters, not their spelling.
     */
    public static final String LIVE_MATCH ="live_match";
    public static final String FIXTURES ="fixtures";
    public static final String STANDING ="Stainding";
    GridView grid ;
    TextView joinUsTv;
    CircleImageView whatsImg;
    LinearLayout footerLay;
    private ProgressDialog progressDialog;

    TabLayout tabLayout;
    private ListView mListView;

    /**
     * Each tab has a backing list and an adapter. All three lists are cleared at the start of
     * every response, so a list holds data only for the tab that was parsed last.
     */
    public ArrayList<SportsMonkLiveMatchModal> live_data_list = new ArrayList();
    public SportsMonkLiveMatchAdptr listAdapter;

    public ArrayList<SportsMonkFixturesModal> fixtures_data_list = new ArrayList();
    public SportsMonkFixturesAdptr fixturesAdapter;


    public ArrayList<SpStandingModal> standing_data_list = new ArrayList();
    public SportMonkStandingAdptr standingAdapter;
    private String urlJsonArry = "http://mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";

    Handler handler = new Handler();
    Runnable runnable;

    /**
     * The order of the tiles in this list sets the grid positions that the item click listener in
     * onCreate switches on.
     */
    List<DashGridModal> teamGridModalList = new ArrayList<>();
    /**
     * Records which request is in flight, so responseListener knows how to parse the reply. It
     * must be set before sendRequest is called, as every caller in this class does.
     */
    String apiName ="";
    /**
     * Default footer text. The fixtures and standings parsers restore it. The live parser only
     * prepends a notice when no live matches come back.
     */
    String joinUsTxt = "We provide 100 % accurate prediction, Click here to join us now and become winner. Or click on whatsapp icon below to start winning from today ";
    /**
     * Empty until SendPostRequest stores an allocated number. After that, normalWhatsAppNavigation
     * skips the network fetch and uses this cached value.
     */
    private String whatsAppNavigateNo = "";
    /**
     * Set only just before SendPostRequest runs from normalWhatsAppNavigation, so that its
     * onPostExecute opens WhatsApp right after storing the number.
     */
    private boolean isNavTOWhatsApp = false;
    /**
     * Holds the last started request, so sendRequest can cancel it before it starts a new one.
     */
    private PostServiceTask postServiceTask;


    /**
     * Builds the toolbar, drawer, tile grid, click handlers and tab listener. It then starts the
     * first live-match request, so the Live tab fills without any tab being selected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_monk_dashboard);


        footerLay = (LinearLayout)findViewById(R.id.footer_lay);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The tint can only be applied after setNavigationIcon, because getNavigationIcon returns
        // the drawable that was just set.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Cricket Guru");
        actionBar.setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this, R.color.white);
        Tools.setSystemBarLight(this);
        joinUsTv = (TextView)findViewById(R.id.join_us);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        ArcNavigationView arcNavigationView = (ArcNavigationView) findViewById(R.id.nav_view);
        arcNavigationView.setNavigationItemSelectedListener(this);

        // The adapter holds a reference to teamGridModalList while the list is still empty. The
        // six tiles are added to that same list object before the grid draws, so they appear.
        DashGridAdapter firstTabAdapter = new DashGridAdapter(SportsMonkDashboard.this, teamGridModalList);

        final DashGridModal mNestedListModal1 = new DashGridModal();
        mNestedListModal1.setTitle("Reports");
        mNestedListModal1.setSubttl("");
        mNestedListModal1.setImageCircle(R.color.orange_400);
        mNestedListModal1.setImageIcon(R.drawable.ic_restaurant_menu_black_24dp);

        final DashGridModal mNestedListModal2 = new DashGridModal();
        mNestedListModal2.setTitle("ID Exchange");
        mNestedListModal2.setSubttl("");
        mNestedListModal2.setImageCircle(R.color.indigo_400);
        mNestedListModal2.setImageIcon(R.drawable.ic_apps);

        final DashGridModal mNestedListModal3 = new DashGridModal();
        mNestedListModal3.setTitle("Standing");
        mNestedListModal3.setSubttl("");
        mNestedListModal3.setImageCircle(R.color.red_300);
        mNestedListModal3.setImageIcon(R.drawable.ic_shopping_basket);

        final DashGridModal mNestedListModal4 = new DashGridModal();
        mNestedListModal4.setTitle("Premium Service");
        mNestedListModal4.setSubttl("");
        mNestedListModal4.setImageCircle(R.color.light_green_500);
        mNestedListModal4.setImageIcon(R.drawable.ic_description);

        final DashGridModal mNestedListModal5 = new DashGridModal();
        mNestedListModal5.setTitle("Recent Matches");
        mNestedListModal5.setSubttl("");
        mNestedListModal5.setImageCircle(R.color.green_500);
        mNestedListModal5.setImageIcon(R.drawable.ic_assignment_black_24dp);

        final DashGridModal mNestedListModal6 = new DashGridModal();
        mNestedListModal6.setTitle("Upcoming Matches");
        mNestedListModal6.setSubttl("");
        mNestedListModal6.setImageCircle(R.color.purple_500);
        mNestedListModal6.setImageIcon(R.drawable.ic_beenhere_black_24dp);

        // Order gives positions 0 to 5: Reports, ID Exchange, Standing, Premium Service, Recent
        // Matches, Upcoming Matches.
        teamGridModalList.add(mNestedListModal1);
        teamGridModalList.add(mNestedListModal2);
        teamGridModalList.add(mNestedListModal3);
        teamGridModalList.add(mNestedListModal4);
        teamGridModalList.add(mNestedListModal5);
        teamGridModalList.add(mNestedListModal6);

        grid= (GridView)findViewById(R.id.grid);
        grid.setAdapter(firstTabAdapter);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.grid_item_anim);
        // Each grid cell's animation starts 0.2 of the animation duration after its neighbour, per
        // column and per row, so the tiles appear in a staggered cascade.
        final GridLayoutAnimationController controller = new GridLayoutAnimationController(anim, .2f, .2f);
        grid.setLayoutAnimation(controller);



        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions 1 and 3 open WhatsApp chats with numbers from static GroupInfoParsing
                // fields. The other positions start activities.
                if(position==0){
                    Intent i = new Intent(SportsMonkDashboard.this, ListOfMatchReport.class);
                    startActivity(i);

                } else if(position ==1){
                    // This goes through whatsAppNavigationFromGroupInfo, so the chat opens only
                    // once the click flag has been stored as "Y". Until then, the tap only records
                    // the click.
                    whatsAppNavigationFromGroupInfo(GroupInfoParsing.exchange_no);

                } else if(position ==2){

                    Intent i = new Intent(SportsMonkDashboard.this, TeamStandings.class);
                    startActivity(i);
                } else if(position ==3){
                    whatsAppNavigationFromGroupInfo(GroupInfoParsing.premium_ser_no);

                } else if(position ==4){
                    Intent i = new Intent(SportsMonkDashboard.this, RecentMatches.class);
                    startActivity(i);
                } else if(position ==5){

                    Intent i = new Intent(SportsMonkDashboard.this, ScheduleActivty.class);
                    startActivity(i);
                }

            }
        });



        // The WhatsApp icon and the whole footer share one path, which first checks for a stored
        // login.
        findViewById(R.id.crc_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalWhatsAppNavigation();
            }
        });

        findViewById(R.id.footer_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalWhatsAppNavigation();

            }
        });

        // The group-invite icon and the "join today" view both open the same invite code.
        findViewById(R.id.whatsimg2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsAppGroupMsg(GroupInfoParsing.whats_grp_link);
            }
        });

        findViewById(R.id.jointtdy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsAppGroupMsg(GroupInfoParsing.whats_grp_link);
            }
        });

        findViewById(R.id.jointelegram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTelegramAppMsg(GroupInfoParsing.teleg_link);
            }
        });




        // The live adapter is attached first. Each parser later replaces the ListView's adapter
        // with one for its own list.
        mListView = (ListView) findViewById(R.id.list_view);
        listAdapter = new SportsMonkLiveMatchAdptr(SportsMonkDashboard.this, live_data_list);
        mListView.setAdapter(listAdapter);


        // apiName is set before the request, because responseListener reads it to pick the parser.
        apiName = LIVE_MATCH;
        sendRequest(ApiConstants.GET_LIVE_MATCHES);

        tabLayout = (TabLayout)findViewById(R.id.tabs);
        // Only selection changes trigger a request. onTabReselected is empty, so tapping the
        // current tab again does not reload it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch  (tab.getPosition()){
                    case 0:
                        System.out.println("Pos 0");
                        apiName = LIVE_MATCH;
                        sendRequest(ApiConstants.GET_LIVE_MATCHES);
                        startLiveCallBack();
                        // Turns the toolbar refresh item back on. The refresh item only ever
                        // requests live matches, so it is off for the other two tabs.
                        isRefresh_image = true;
                        break;
                    case 1:
                        System.out.println("Pos 1");
                        apiName = FIXTURES;
                        // The fixtures and standings tabs both ask for the same season id, "423",
                        // which is hardcoded here and in case 2.
                        sendRequest(ApiConstants.GET_FIXTURE_SEASON_BY_ID("423"));
                        stopLiveCallBack();
                        isRefresh_image = false;
                        break;
                    case 2:
                        System.out.println("Pos 2");
                        apiName = STANDING;
                        sendRequest(ApiConstants.GET_STANDING_BY_SEASON_ID("423"));
                        stopLiveCallBack();
                        isRefresh_image = false;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });




    }


    /**
     * Reports true whenever the system has an active network. It does not check that the server
     * can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }


    /**
     * Joins the map entries as URL-encoded key=value pairs separated by "&", in the map's own
     * iteration order. For example, {user_number="a b"} gives "user_number=a+b", and an empty map
     * gives "". A null key or value makes URLEncoder throw.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Cancels any earlier task before starting a new one, so switching tabs quickly leaves only
     * the newest request running.
     */
    private void sendRequest(String subUrl) {

        if (postServiceTask != null) {
            postServiceTask.cancel(true);
        }
        postServiceTask = new PostServiceTask();
        // The task is given this activity and this listener before execute, since it reports its
        // result back through responseListener.
        postServiceTask.setActivity(this);
        postServiceTask.setServiceListener(this);
        postServiceTask.execute(subUrl);
    }

    /**
     * Back closes an open drawer first. Only when the drawer is already closed does it leave the
     * activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each known drawer id starts its own screen, and unknown ids do nothing. The drawer closes
     * either way, and returning true marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_rank) {
            Intent i = new Intent(this, TeamRankingsActivity.class);
            startActivity(i);

        } else if (id == R.id.nav_leag) {
            Intent i = new Intent(this, AllLeaguesActivity.class);
            startActivity(i);

        }else if (id == R.id.nav_team) {
            Intent i = new Intent(this, TeamsDashboardActivity.class);
            startActivity(i);

        } else if (id == R.id.nav_gallery1) {
            Intent i = new Intent(this, ContactUsActivity.class);
            startActivity(i);

        }
        else if (id == R.id.nav_gallery) {
            Intent i = new Intent(this, AboutUsFragment.class);
            startActivity(i);

        }  else if (id == R.id.nav_slideshow) {
            Intent i = new Intent(this, Importantrule.class);
            startActivity(i);

        } else if (id == R.id.nav_manage) {

            Intent i = new Intent(this, ScheduleActivty.class);
            startActivity(i);

        } else if (id == R.id.nav_tips) {

            Intent i = new Intent(getApplicationContext(), ImageTips.class);
            startActivity(i);

        } else if (id == R.id.nav_noti) {

            Intent i = new Intent(getApplicationContext(), InAppNotificationActivity.class);
            startActivity(i);

        }

        // Closing happens after startActivity, so the drawer is already shut when the user
        // returns.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        startLiveCallBack();
        super.onResume();
    }

    private void startLiveCallBack() {
    }

    private void stopLiveCallBack() {
    }

    @Override
    protected void onPause() {
        stopLiveCallBack();
        super.onPause();
    }

    /**
     * Clears all three lists and refreshes the live adapter before dispatching, so stale rows are
     * removed before the new data is parsed. Parse failures are caught inside each parser, and
     * anything else is printed here and not rethrown.
     */
    @Override
    public void responseListener(String response) throws Exception {
        System.out.println("Res"+response);

        try{
            live_data_list.clear();
            fixtures_data_list.clear();
            standing_data_list.clear();
            listAdapter.notifyDataSetChanged();
            // apiName holds whatever was set for the latest sendRequest. A reply that arrives
            // after a tab change is parsed as the newer tab's type.
            if(apiName.equalsIgnoreCase(LIVE_MATCH)){
                liveMatchParsing(response);
            }else if(apiName.equalsIgnoreCase(FIXTURES)){
                fixtureMatchParsing(response);
            }else if(apiName.equalsIgnoreCase(STANDING)){
                standingParsing(response);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the "data" array and builds one row per match, taking league, home ("localteam") and
     * away ("visitorteam") details. Score details are filled in from the "runs" entries. Any
     * missing key throws a JSONException, which shows a toast. Rows parsed before the failure stay
     * in the list and on screen.
     */
    private void liveMatchParsing(String response) {
        try{
            live_data_list.clear();
            JSONObject json = new JSONObject(response);
            JSONArray resultArray = json.getJSONArray("data");
            // With no live matches, the list stays empty and the footer shows a bold notice ahead
            // of the usual join text. With matches, the footer text is left unchanged.
            if(resultArray.length()==0){
                joinUsTv.setText(Html.fromHtml("<b>Live cricket is not available now, Pls try later!</b><br><br>" + joinUsTxt));
            }

            for (int i = 0; i < resultArray.length(); i++) {
               JSONObject dataObj = (JSONObject) resultArray.get(i);

                SportsMonkLiveMatchModal list = new SportsMonkLiveMatchModal();
                list.setRound(dataObj.getString("round"));
                list.setType(dataObj.getString("type"));
                list.setMatchId(dataObj.getString("id"));
                JSONObject leagObj = dataObj.getJSONObject("league");
                list.setLeagueName(leagObj.getString("name"));
                list.setLeagueImage(leagObj.getString("image_path"));

                JSONObject teamOneObj = dataObj.getJSONObject("localteam");
                String team_One_id = teamOneObj.getString("id");
                String team_One_name = teamOneObj.getString("name");
                list.setTeamOneImage(teamOneObj.getString("image_path"));
                list.setTeamOneName(team_One_name);

                JSONObject teamTwoObj = dataObj.getJSONObject("visitorteam");
                String team_Two_id = teamTwoObj.getString("id");
                String team_Two_name = teamTwoObj.getString("name");
                list.setTeamTwoImage(teamTwoObj.getString("image_path"));
                list.setTeamTwoName(team_Two_name);

                // Each run entry is matched to a team by team_id. For example, with localteam id
                // "5" and visitorteam id "7", an entry with team_id "7" fills the team-two overs,
                // score and wickets. Entries with any other id are ignored, and a team with no
                // entry keeps unset score fields.
                JSONArray runsArry = dataObj.getJSONArray("runs");
                for(int j = 0;j<runsArry.length();j++){
                    JSONObject runObj = runsArry.getJSONObject(j);
                    String team_id = runObj.getString("team_id");
                    if(team_id.equalsIgnoreCase(team_One_id)){
                        list.setTeamOneOvers(runObj.getString("overs"));
                        list.setTeamOneScore(runObj.getString("score"));
                        list.setTeamOneWicket(runObj.getString("wickets"));
                    } else if(team_id.equalsIgnoreCase(team_Two_id)){
                        list.setTeamTwoOvers(runObj.getString("overs"));
                        list.setTeamTwoScore(runObj.getString("score"));
                        list.setTeamTwoWicket(runObj.getString("wickets"));
                    }
                }
                // The adapter is rebuilt and attached after every added row, so the ListView
                // always shows the rows parsed so far.
                live_data_list.add(list);
                listAdapter = new SportsMonkLiveMatchAdptr(this, live_data_list);

                mListView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
            }

        }catch (Exception e){
            // Shown for malformed JSON or a missing key. The other two parsers use the same
            // message.
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Has the same structure as liveMatchParsing, plus a required "note" field per fixture. An
     * empty "data" array shows no notice here. The footer is reset to the default join text
     * instead.
     */
    private void fixtureMatchParsing(String response) {
        try{
            joinUsTv.setText(joinUsTxt);
            fixtures_data_list.clear();
            JSONObject json = new JSONObject(response);
            JSONArray resultArray = json.getJSONArray("data");

            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject dataObj = (JSONObject) resultArray.get(i);

                SportsMonkFixturesModal list = new SportsMonkFixturesModal();
                list.setRound(dataObj.getString("round"));
                list.setType(dataObj.getString("type"));
                list.setMatchId(dataObj.getString("id"));
                list.setNote(dataObj.getString("note"));
                JSONObject leagObj = dataObj.getJSONObject("league");
                list.setLeagueName(leagObj.getString("name"));
                list.setLeagueImage(leagObj.getString("image_path"));

                JSONObject teamOneObj = dataObj.getJSONObject("localteam");
                String team_One_id = teamOneObj.getString("id");
                String team_One_name = teamOneObj.getString("name");
                list.setTeamOneImage(teamOneObj.getString("image_path"));
                list.setTeamOneName(team_One_name);

                JSONObject teamTwoObj = dataObj.getJSONObject("visitorteam");
                String team_Two_id = teamTwoObj.getString("id");
                String team_Two_name = teamTwoObj.getString("name");
                list.setTeamTwoImage(teamTwoObj.getString("image_path"));
                list.setTeamTwoName(team_Two_name);

                JSONArray runsArry = dataObj.getJSONArray("runs");
                for(int j = 0;j<runsArry.length();j++){
                    JSONObject runObj = runsArry.getJSONObject(j);
                    String team_id = runObj.getString("team_id");
                    if(team_id.equalsIgnoreCase(team_One_id)){
                        list.setTeamOneOvers(runObj.getString("overs"));
                        list.setTeamOneScore(runObj.getString("score"));
                        list.setTeamOneWicket(runObj.getString("wickets"));
                    } else if(team_id.equalsIgnoreCase(team_Two_id)){
                        list.setTeamTwoOvers(runObj.getString("overs"));
                        list.setTeamTwoScore(runObj.getString("score"));
                        list.setTeamTwoWicket(runObj.getString("wickets"));
                    }
                }
                fixtures_data_list.add(list);
                fixturesAdapter = new SportsMonkFixturesAdptr(this, fixtures_data_list);

                mListView.setAdapter(fixturesAdapter);
                fixturesAdapter.notifyDataSetChanged();
            }

        }catch (Exception e){
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds a standings table in which row 0 is a header made from the same model with label
     * strings. The rows after it hold one team each, taken from the "data" array.
     */
    private void standingParsing(String response) {
        try{
            joinUsTv.setText(joinUsTxt);
            standing_data_list.clear();
            JSONObject json = new JSONObject(response);

            // The header row is added before the JSON array is read. If "data" is missing, the
            // list holds only the header, but no adapter is attached, because attachment happens
            // inside the loop.
            SpStandingModal cModal = new SpStandingModal();
            cModal.setTesmImage("https://cdn.sportmonks.com/images/cricket/leagues/1/1.png");
            cModal.setTeamName("Team");
            cModal.setNetRunRate("NRR");
            cModal.setWin("W");
            cModal.setLose("L");
            cModal.setNoResult("NR");
            cModal.setPts("Pts");
            cModal.setPlayed("P");
            standing_data_list.add(cModal);

            JSONArray resultArray = json.getJSONArray("data");

            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject dataObj = (JSONObject) resultArray.get(i);
                SpStandingModal list = new SpStandingModal();
                list.setPts(dataObj.getString("points"));
                list.setPlayed(dataObj.getString("played"));
                list.setWin(dataObj.getString("won"));
                list.setLose(dataObj.getString("lost"));
                list.setNoResult(dataObj.getString("noresult"));
                list.setNetRunRate(dataObj.getString("netto_run_rate"));

                JSONObject teamObj = dataObj.getJSONObject("team");
                // These values are not kept. Each team object must still contain "id" and "name",
                // or getString throws and the parse fails.
                teamObj.getString("id");
                teamObj.getString("name");
                String team_code = teamObj.getString("code");
                String teamImage = teamObj.getString("image_path");
                // The short team code, not the full name, is shown in the name column to match the
                // compact "Team" header.
                list.setTeamName(team_code);
                list.setTesmImage(teamImage);

                standing_data_list.add(list);
                standingAdapter = new SportMonkStandingAdptr(this, standing_data_list);

                mListView.setAdapter(standingAdapter);
                standingAdapter.notifyDataSetChanged();
            }

        }catch (Exception e){
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sports_monk_dashboard, menu);
        return true;
    }
    /**
     * True only while the Live tab is active. It starts true because onCreate loads live matches
     * first.
     */
    boolean isRefresh_image =  true;
    /**
     * The settings item works as a refresh, and only for live matches. apiName is already
     * LIVE_MATCH whenever this flag is true, because the two are set together.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_settings){
            if(isRefresh_image){
                sendRequest(ApiConstants.GET_LIVE_MATCHES);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new non-cancellable dialog each time and stores it in the shared progressDialog
     * field. SendPostRequest also writes that field.
     */
    public  void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    /**
     * Dismisses whichever dialog the field holds at the moment, and does nothing if none is
     * showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Stores the click flag in the "myPrefsq" file under "whats_clicked". The flows in this class
     * only ever write "Y". apply() writes to disk in the background, and the in-memory value is
     * visible at once.
     */
    public static void storeWhatsAppClicked(Activity mActivity, String whats_app) {
        SharedPreferences prefes = mActivity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefes.edit();
        editor.putString("whats_clicked", whats_app);
        editor.apply();
    }

    /**
     * Returns "" when no click has been stored yet, which every caller treats as not clicked.
     */
    public static String getWhatsAppClicked(Activity mActivity) {
        SharedPreferences prefes = mActivity.getSharedPreferences("myPrefsq", Context.MODE_PRIVATE);
        return prefes.getString("whats_clicked", "");
    }


    /**
     * Opens a WhatsApp group invite by viewing a chat.whatsapp.com link pinned to the WhatsApp
     * package. If no activity resolves, for example when the app is not installed, nothing happens
     * and no message is shown.
     */
    public void sendWhatsAppGroupMsg(String whatsAppLink){
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            final PackageManager pm = getPackageManager();

            final Intent myIntent = new Intent(Intent.ACTION_VIEW);
            try {
                // The argument is appended as the invite code, and a null value becomes the text
                // "null" in the URL.
                String url = "https://chat.whatsapp.com/"+whatsAppLink;
                myIntent.setPackage("com.whatsapp");
                myIntent.setData(Uri.parse(url));

                if (myIntent.resolveActivity(pm) != null) {
                    startActivity(myIntent);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // Only failures outside the inner try reach this toast. Errors while starting the
            // activity are caught and printed by the inner catch.
            e.printStackTrace();
            Toast.makeText(this, "Unable to open whatsApp this time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like sendWhatsAppGroupMsg but pinned to the Telegram package with a t.me join link. It
     * also fails silently when Telegram cannot handle the link.
     */
    public void sendTelegramAppMsg(String teleg_link){
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("org.telegram.messenger");
            final PackageManager pm = getPackageManager();

            final Intent myIntent = new Intent(Intent.ACTION_VIEW);
            try {
                myIntent.setPackage("org.telegram.messenger");
                myIntent.setData(Uri.parse("https://t.me/joinchat/"+teleg_link));

                if (myIntent.resolveActivity(pm) != null) {
                    startActivity(myIntent);

                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to open Telegram this time", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Without a stored login id, this opens LoginActivity and finishes the dashboard. Otherwise it
     * uses the cached number if there is one. Without a cached number, it needs the network, and
     * then either records the click or fetches a number. In both branches, a missing "Y" flag
     * first sends the click update, and the user must tap again after it succeeds.
     */
    private void normalWhatsAppNavigation() {
        String storedLoginId = SharedPreferencesClass.getStoredLoginid(this);
        if(storedLoginId.equalsIgnoreCase("")){
            Intent mainIntent = new Intent(SportsMonkDashboard.this, LoginActivity.class);
            SportsMonkDashboard.this.startActivity(mainIntent);
            finish();
        }else{
            // The network check applies only when the number still has to be fetched. A cached
            // number is used without checking connectivity.
            if(whatsAppNavigateNo.equals("")){
                if(isNetworkConnected()){
                    String whatsClicked = getWhatsAppClicked(this);
                    // With the flag already set, the fetch is told to open WhatsApp as soon as the
                    // number arrives.
                    if(whatsClicked.equalsIgnoreCase("Y")){
                        isNavTOWhatsApp = true;
                        new SendPostRequest().execute();
                    }else{
                        new SendWhatsAppClickUpdate().execute();
                    }


                }else{
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet!!", Toast.LENGTH_SHORT).show();
                }
            }else{
                // The flag is checked again here because the cached number can exist while the
                // flag is not set.
                String whatsClicked = getWhatsAppClicked(this);
                if(whatsClicked.equalsIgnoreCase("Y")){
                    sendWhatsAppMsg(whatsAppNavigateNo);
                }else{
                    new SendWhatsAppClickUpdate().execute();
                }
            }
        }
    }

    /**
     * The same flag gating as normalWhatsAppNavigation, but without the login check and with the
     * number passed in, so the server only supplies the click update.
     */
    public void whatsAppNavigationFromGroupInfo(String whatsApp_No) {
        String whatsClicked = getWhatsAppClicked(this);
        if(whatsClicked.equalsIgnoreCase("Y")){
            sendWhatsAppMsg(whatsApp_No);
        }else{
            new SendWhatsAppClickUpdate().execute();
        }
    }

    /**
     * Opens a WhatsApp chat with the given number through the api.whatsapp.com send link. It does
     * nothing when no app resolves the intent.
     */
    public void sendWhatsAppMsg(String whatsAppNo){
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            final PackageManager pm = getPackageManager();

            final Intent myIntent = new Intent(Intent.ACTION_VIEW);
            try {
                // The number is appended unencoded. Values from SendPostRequest start with "+",
                // and Uri.parse keeps the string as it is.
                String url = "https://api.whatsapp.com/send?phone="+whatsAppNo;
                myIntent.setPackage("com.whatsapp");
                myIntent.setData(Uri.parse(url));

                if (myIntent.resolveActivity(pm) != null) {
                    startActivity(myIntent);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to open whatsApp this time", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts the stored login id to the secondary domain's whatsppcheck.php endpoint to record a
     * WhatsApp click. A reply with code "200" stores the "Y" flag that later clicks need. It only
     * records the click and does not open WhatsApp.
     */
    public class SendWhatsAppClickUpdate extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            showProgressDialog();
        }

        protected String doInBackground(String... arg0) {

            HttpURLConnection conn = null;
            try {
                // Read on the background thread. SharedPreferences reads do not touch views, so
                // they can run off the main thread.
                String login_no = SharedPreferencesClass.getStoredLoginid(SportsMonkDashboard.this);

                URL url = new URL(Utils.domainName2+"whatsppcheck.php");
                System.out.println("Url" + url);

                // The json-simple JSONObject extends HashMap, which is why it can be passed to
                // getPostDataString as a form-encoded body rather than as JSON.
                org.json.simple.JSONObject postDataParams = new org.json.simple.JSONObject();
                postDataParams.put("user_number", login_no);

                Log.e("params", postDataParams.toString());

                conn = (HttpURLConnection) url.openConnection();
                // Connect and read each give up after 15 seconds, and the resulting exception text
                // is returned as the result.
                conn.setReadTimeout(15000/* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postDataParams));

                writer.flush();
                writer.close();
                os.close();

                int responseCode=conn.getResponseCode();
                String Mes = conn.getResponseMessage();
                System.out.println("Mes"+ Mes);
                // Any non-200 status returns "false : <code>". That text is not JSON, so
                // onPostExecute falls into its catch and shows the failure toast.
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader in=new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));

                    StringBuffer sb = new StringBuffer("");
                    String line="";

                    // Only the first line of the response is used
                    while((line = in.readLine()) != null) {

                        sb.append(line);
                        // Only the first line is read. A reply whose JSON spans several lines
                        // would be cut off and fail to parse.
                        break;
                    }

                    in.close();
                    return sb.toString();

                } else {
                    return new String("false : "+responseCode);
                }
            }
            catch(Exception e){

                // Exceptions are turned into a result string rather than thrown, so onPostExecute
                // always runs and always hides the dialog.
                return new String("Exception: " + e.getMessage());
            }
            finally {
                // Runs after every return path, so the connection is released on success, on HTTP
                // error and on exception.
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }

        /**
         * Runs on the main thread. It requires the reply to have string "code" and "status"
         * fields, and compares code as text, so a numeric 200 in the JSON also matches through
         * getString.
         */
        protected void onPostExecute(String result) {
            hideProgressDialog();
            System.out.println("Res"+result);

try{
    JSONObject json = new JSONObject(result);
    String code = json.getString("code");
    String status = json.getString("status");
    System.out.println("Status "+status);
    System.out.println("code "+code);
    // Any code other than "200" leaves the stored flag unchanged, so the next tap sends the click
    // update again.
    if(code.equalsIgnoreCase("200")){
        SportsMonkDashboard.storeWhatsAppClicked(SportsMonkDashboard.this, "Y");
    }else{
        Toast.makeText(SportsMonkDashboard.this, "Unable to open whatsApp this time", Toast.LENGTH_SHORT).show();
    }
}catch (Exception e){
    Toast.makeText(SportsMonkDashboard.this, "Unable to open whatsApp this time", Toast.LENGTH_SHORT).show();
}

        }}


    /**
     * Posts the login id to registration_number.php on the primary domain and reads
     * "data.allocate_number". It caches that number in whatsAppNavigateNo and opens WhatsApp when
     * isNavTOWhatsApp is set.
     */
    public class SendPostRequest extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            // Writes the shared progressDialog field directly, with its own animated drawable,
            // instead of calling showProgressDialog.
            progressDialog = new ProgressDialog(SportsMonkDashboard.this);
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.anim1));
            progressDialog.show();
            // Display proggress bar
        }

        protected String doInBackground(String... arg0) {

            HttpURLConnection conn = null;
            try {

                // Uses Utils.domainName, while SendWhatsAppClickUpdate uses Utils.domainName2, so
                // the two requests can go to different bases.
                URL url = new URL(Utils.domainName+"registration_number.php");

                org.json.simple.JSONObject postDataParams = new org.json.simple.JSONObject();
                postDataParams.put("user_number", SharedPreferencesClass.getStoredLoginid(SportsMonkDashboard.this));

                Log.e("params", postDataParams.toString());

                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000/* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postDataParams));

                writer.flush();
                writer.close();
                os.close();

                int responseCode=conn.getResponseCode();
                String Mes = conn.getResponseMessage();
                System.out.println("Mes"+ Mes);
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader in=new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));

                    StringBuffer sb = new StringBuffer("");
                    String line="";

                    // Only the first line of the response is used
                    while((line = in.readLine()) != null) {

                        sb.append(line);
                        break;
                    }

                    in.close();
                    return sb.toString();

                } else {
                    return new String("false : "+responseCode);
                }
            }
            catch(Exception e){

                return new String("Exception: " + e.getMessage());
            }
            finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }

        /**
         * Dismisses the dialog first, so it closes even if parsing fails. Non-JSON results, such
         * as "false : 500" or "Exception: ...", end in the fetch-failed toast.
         */
        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            System.out.println("Res"+result);

try{
    JSONObject json = new JSONObject(result);
    // The cast requires "data" to be a JSON object. An array or a string there throws
    // ClassCastException, which the catch below turns into the same toast.
    JSONObject dataObj = (JSONObject) json.get("data");
    System.out.println("Number is"+dataObj.getString("allocate_number"));

    String numbr = dataObj.getString("allocate_number");
    // Prepends "+91" unless the number already starts with it. For example, "12345" becomes
    // "+9112345", and "+9112345" stays as it is.
    if(numbr.startsWith("+91")){
        whatsAppNavigateNo = numbr;
    }else{
        whatsAppNavigateNo = "+91"+numbr;
    }
    if(whatsAppNavigateNo.equals("")){
        Toast.makeText(SportsMonkDashboard.this, "Unable to fetch WhatsApp number at this time please try again later", Toast.LENGTH_SHORT).show();
    }else{
        // Without the flag, the number is only cached, and the next footer tap uses it directly.
        if(isNavTOWhatsApp){
            sendWhatsAppMsg(whatsAppNavigateNo);
        }

    }

}catch (Exception e){
    Toast.makeText(SportsMonkDashboard.this, "Unable to fetch WhatsApp number at this time please try again later", Toast.LENGTH_SHORT).show();
        }

        }}


}
