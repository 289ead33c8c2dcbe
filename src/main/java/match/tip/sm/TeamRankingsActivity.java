/*
 * Shows men's team rankings in three tabs, 0 for Test, 1 for ODI and 2 for T20I, all parsed from
 * one ranking request. onCreate registers the tab listener, sets up the toolbar, sends the
 * request, and then attaches an adapter over the still empty Test list. responseListener later
 * fills all three lists and binds the one for the selected tab. Each tab change swaps in a new
 * TeamRankingAdapter over that tab's list, using the animation type held in animation_type.
 */
package match.tip.sm;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import match.tip.cricketguru.R;
import match.tip.sm.util.ApiConstants;
import match.tip.sm.util.PostServiceTask;
import match.tip.sm.util.ServiceListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamRankingsActivity extends AppCompatActivity implements ServiceListener {

    private View parent_view;

    private RecyclerView recyclerView;
    private TeamRankingAdapter mAdapter;
    TabLayout tabLayout;

    /**
     * The three lists are filled only by responseListener, which appends to them and never clears
     * them, so every reply parsed adds its teams again.
     */
    private List<TeamRankingModal> testRankings = new ArrayList<TeamRankingModal>();
    private List<TeamRankingModal> odiRankings = new ArrayList<TeamRankingModal>();
    private List<TeamRankingModal> t20Rankings = new ArrayList<TeamRankingModal>();

    /**
     * BOTTOM_UP is used only by the first adapter, built in initComponent. showSingleChoiceDialog
     * then switches to FADE_IN for every adapter made afterwards.
     */
    private int animation_type = ItemAnimation.BOTTOM_UP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_rankings);
        parent_view = findViewById(android.R.id.content);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // A position other than 0, 1 or 2 leaves the current adapter in place. Each listed
                // position gets a fresh adapter whose lastPosition restarts at -1, so its rows
                // animate again.
                int tabValue = tab.getPosition();
                if (tabValue == 0) {
                    System.out.println("Pos 0");
                    mAdapter = new TeamRankingAdapter(TeamRankingsActivity.this, testRankings, animation_type);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                } else if (tabValue == 1) {
                    System.out.println("Pos 1");
                    mAdapter = new TeamRankingAdapter(TeamRankingsActivity.this, odiRankings, animation_type);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                } else if (tabValue == 2) {
                    System.out.println("Pos 2");
                    mAdapter = new TeamRankingAdapter(TeamRankingsActivity.this, t20Rankings, animation_type);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
        initToolbar();
        sendRequest(ApiConstants.GET_TEAM_RANKING);
        initComponent();

    }

    /**
     * Builds a new task for each call, with this activity as listener so the reply reaches
     * responseListener.
     */
    private void sendRequest(String path) {
        PostServiceTask loadPage = new PostServiceTask();
        loadPage.setActivity(this);
        loadPage.setServiceListener(this);
        loadPage.execute(path);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Rankings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
        // Tapping the navigation icon starts SportsMonkDashboard; this activity is not finished
        // here.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TeamRankingsActivity.this, SportsMonkDashboard.class);
                startActivity(i);
            }
        });
    }

    private void initComponent() {
        // Assigns recyclerView, which the tab listener and responseListener both use, with a
        // vertical linear layout and dividers between rows.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        //set data and list adapter
         showSingleChoiceDialog();
    }

    private void setAdapter() {
        mAdapter = new TeamRankingAdapter(this,testRankings , animation_type);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Attaches the Test adapter with the current animation type and only then changes
     * animation_type, so the order of these two lines decides which adapters fade in.
     */
    private void showSingleChoiceDialog() {
        setAdapter();
        animation_type = ItemAnimation.FADE_IN;
    }

    @Override
    public void responseListener(String response) throws Exception {
        System.out.println("Res" + response);
        System.out.println("Res" + response);

        try {

            Map<String, String> dataTeamMap = new HashMap<String, String>();
            JSONObject obj = new JSONObject(response);
            JSONArray data = obj.getJSONArray("data");
            // A data entry is kept only when its gender is men and its type is TEST, ODI or T20I,
            // compared without case. For example, type "odi" with gender "Men" adds its teams to
            // odiRankings, while any women's entry is ignored.
            for (int i = 0; i < data.length(); i++) {
                JSONObject p1 = (JSONObject) data.get(i);

                String type = p1.getString("type");
                String gender = p1.getString("gender");
                // Teams are appended in the order the reply lists them, which is the order the
                // rows show.
                if (type.equalsIgnoreCase("TEST") && gender.equalsIgnoreCase("men")) {
                    JSONArray teamArray = p1.getJSONArray("team");
                    for(int j=0; j<teamArray.length();j++) {
                        JSONObject pobj = (JSONObject) teamArray.get(j);
                        TeamRankingModal teamModal = new TeamRankingModal();
                        teamModal.setId(pobj.getString("id"));
                        teamModal.setName(pobj.getString("name"));
                        teamModal.setImagePath(pobj.getString("image_path"));
                      testRankings.add(teamModal);
                    }

                } else if (type.equalsIgnoreCase("ODI") && gender.equalsIgnoreCase("men")) {
                    JSONArray teamArray = p1.getJSONArray("team");
                    for(int k=0; k<teamArray.length();k++) {
                        JSONObject objODI = (JSONObject) teamArray.get(k);
                        TeamRankingModal teamModal = new TeamRankingModal();
                        teamModal.setId(objODI.getString("id"));
                        teamModal.setName(objODI.getString("name"));
                        teamModal.setImagePath(objODI.getString("image_path"));
                        odiRankings.add(teamModal);
                    }

                }
                else if (type.equalsIgnoreCase("T20I") && gender.equalsIgnoreCase("men")) {
                    JSONArray teamArray = p1.getJSONArray("team");
                    for(int l=0; l<teamArray.length();l++) {
                        JSONObject objT20 = (JSONObject) teamArray.get(l);
                        TeamRankingModal teamModal = new TeamRankingModal();
                        teamModal.setId(objT20.getString("id"));
                        teamModal.setName(objT20.getString("name"));
                        System.out.println("T20 "+objT20.getString("name"));
                        teamModal.setImagePath(objT20.getString("image_path"));
                        t20Rankings.add(teamModal);
                    }


                }

            }

            // getSelectedTabPosition gives 1 or 2 for ODI or T20I. Both 0 and -1, which TabLayout
            // returns when no tab is selected, fall through to the Test list.
            int tabValue = tabLayout.getSelectedTabPosition();
            mAdapter = new TeamRankingAdapter(this, tabValue == 1 ? odiRankings : tabValue == 2 ? t20Rankings : testRankings, animation_type);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
