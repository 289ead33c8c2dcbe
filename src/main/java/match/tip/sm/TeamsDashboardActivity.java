/*
 * Reuses the leagues screen with the teams endpoint and a row tap handler. A tap opens
 * PlayerDashboardActivity with the tapped team's id.
 */
package match.tip.sm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import match.tip.sm.util.ApiConstants;

/* The teams, in the rows of the leagues' screen; a tap opens the team's squad. */
public class TeamsDashboardActivity extends AllLeaguesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        listUrl = ApiConstants.GET_TEAMS;
        rowListener = new TeamRankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TeamRankingModal obj, int position) {
                Intent intent = new Intent(TeamsDashboardActivity.this, PlayerDashboardActivity.class);
                // The key teamId must match the key the player screen reads back.
                intent.putExtra("teamId", obj.getId());
                startActivity(intent);
            }
        };
        // listUrl and rowListener are assigned before super.onCreate runs, so the parent's setup
        // in onCreate already sees them.
        super.onCreate(savedInstanceState);
    }
}
