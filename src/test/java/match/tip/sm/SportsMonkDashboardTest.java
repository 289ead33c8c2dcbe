package match.tip.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import match.tip.AppTestBase;
import match.tip.cricketguru.R;
import match.tip.cricketguru.ScheduleActivty;

import org.junit.Test;

public class SportsMonkDashboardTest extends AppTestBase {

    private static Activity tapGrid(SportsMonkDashboard dashboard, int position) throws Exception {
        GridView grid = (GridView) dashboard.findViewById(R.id.grid);
        grid.performItemClick(null, position, position);
        return next(dashboard);
    }

    @Test
    public void liveTabListsLiveMatches() throws Exception {
        SportsMonkDashboard dashboard = openDashboard();
        assertEquals(1, list(dashboard).getAdapter().getCount());
        View row = row(dashboard, 0);
        assertEquals("New Zealand", text(row, R.id.teamOneName));
        assertEquals("England", text(row, R.id.teamtwoName));
        assertEquals("171-6 (20)", text(row, R.id.teamOneScore));
    }

    @Test
    public void refreshWithNoLiveMatchShowsNotAvailable() throws Exception {
        SportsMonkDashboard dashboard = openDashboard();
        stub.endLiveMatches();
        shadowOf(dashboard).clickMenuItem(R.id.action_settings);
        waitFor(() -> text(dashboard.findViewById(android.R.id.content), R.id.join_us).contains("Live cricket is not available now"));
        assertEquals(0, list(dashboard).getAdapter().getCount());
    }

    @Test
    public void fixturesTabListsSeason423() throws Exception {
        SportsMonkDashboard dashboard = openDashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> dashboard.fixtures_data_list.size() == 4);
        assertTrue(stub.requests().toString().contains("fixtures?filter[season_id]=423"));
        assertEquals(4, list(dashboard).getAdapter().getCount());
        // a match not started has no runs: its scores are hidden
        View notStarted = row(dashboard, 3);
        assertEquals("India", text(notStarted, R.id.teamOneName));
        assertEquals(View.INVISIBLE, notStarted.findViewById(R.id.teamOneScore).getVisibility());
        assertEquals(View.VISIBLE, row(dashboard, 0).findViewById(R.id.teamOneScore).getVisibility());
    }

    @Test
    public void standingsTabShowsHeaderThenTeams() throws Exception {
        SportsMonkDashboard dashboard = openDashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(2).select();
        waitFor(() -> dashboard.standing_data_list.size() == 5);
        assertEquals("Team", text(row(dashboard, 0), R.id.teamOneName));
        assertEquals("IND", text(row(dashboard, 1), R.id.teamOneName));
        assertEquals(5, list(dashboard).getAdapter().getCount());
    }

    @Test
    public void liveRowOpensMatchDetailsNewestBallFirst() throws Exception {
        SportsMonkDashboard dashboard = openDashboard();
        row(dashboard, 0).performClick();
        Intent intent = shadowOf(dashboard).peekNextStartedActivity();
        assertEquals("live", intent.getStringExtra("type"));
        SportsMonkMatchDetails details = (SportsMonkMatchDetails) next(dashboard);
        waitFor(() -> details.live_data_list.size() == 6);
        assertEquals("New Zealand", ((TextView) details.findViewById(R.id.teamOneName)).getText().toString());
        assertTrue(text(row(details, 0), R.id.match_ttl).startsWith("5.6 , "));
        assertTrue(text(row(details, 5), R.id.match_ttl).startsWith("5.1 , "));
    }

    @Test
    public void fixtureRowOpensMatchDetailsOfTheFixture() throws Exception {
        SportsMonkDashboard dashboard = openDashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> dashboard.fixtures_data_list.size() == 4);
        row(dashboard, 0).performClick();
        assertEquals("fixture", shadowOf(dashboard).peekNextStartedActivity().getStringExtra("type"));
        SportsMonkMatchDetails details = (SportsMonkMatchDetails) next(dashboard);
        waitFor(() -> details.live_data_list.size() == 3);
        assertTrue(stub.requests().toString().contains("fixtures/3301"));
        assertEquals("176-5 (20)", ((TextView) details.findViewById(R.id.teamOneScore)).getText().toString());
        assertTrue(text(row(details, 0), R.id.match_ttl).startsWith("19.6 , "));
    }

    @Test
    public void gridReportsListsReportsAndOpensOne() throws Exception {
        Activity reports = tapGrid(openDashboard(), 0);
        assertTrue(reports instanceof ListOfMatchReport);
        waitFor(() -> list(reports).getAdapter() != null);
        assertEquals(2, list(reports).getAdapter().getCount());
        assertTrue(text(row(reports, 0), R.id.name).startsWith("India vs England"));
        list(reports).performItemClick(null, 0, 0);
        Intent view = shadowOf(reports).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/media/report-3301.pdf"));
    }

    @Test
    public void gridStandingListsTournamentStandings() throws Exception {
        Activity standings = tapGrid(openDashboard(), 2);
        assertTrue(standings instanceof TeamStandings);
        waitFor(() -> list(standings).getAdapter() != null);
        assertTrue(stub.requests().toString().contains("standings/season/423"));
        assertEquals(5, list(standings).getAdapter().getCount());
        assertEquals("Team", text(row(standings, 0), R.id.teamOneName));
    }

    @Test
    public void gridRecentMatchesListsTournamentFixtures() throws Exception {
        Activity recent = tapGrid(openDashboard(), 4);
        assertTrue(recent instanceof RecentMatches);
        waitFor(() -> list(recent).getAdapter() != null && list(recent).getAdapter().getCount() == 4);
        assertEquals("India", text(row(recent, 0), R.id.teamOneName));
    }

    @Test
    public void gridUpcomingMatchesListsScheduleAndBackGoesToDashboard() throws Exception {
        Activity schedule = tapGrid(openDashboard(), 5);
        assertTrue(schedule instanceof ScheduleActivty);
        RecyclerView recycler = (RecyclerView) schedule.findViewById(R.id.recyclerView);
        waitFor(() -> recycler.getAdapter() != null);
        assertEquals(3, recycler.getAdapter().getItemCount());
        schedule.onBackPressed();
        assertTrue(next(schedule) instanceof SportsMonkDashboard);
    }
}
