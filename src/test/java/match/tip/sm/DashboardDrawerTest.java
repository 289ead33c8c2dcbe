package match.tip.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rom4ek.arcnavigationview.ArcNavigationView;

import match.tip.AppTestBase;
import match.tip.cricketguru.ContactUsActivity;
import match.tip.cricketguru.R;
import match.tip.cricketguru.ScheduleActivty;
import match.tip.cricketguru.fragment.AboutUsFragment;
import match.tip.cricketguru.fragment.ImageTips;
import match.tip.cricketguru.fragment.Importantrule;
import match.tip.cricketguru.pushNoti.InAppNotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DashboardDrawerTest extends AppTestBase {

    private Activity openFromDrawer(int itemId) throws Exception {
        SportsMonkDashboard dashboard = openDashboard();
        ArcNavigationView drawer = (ArcNavigationView) dashboard.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        return next(dashboard);
    }

    private static RecyclerView recycler(Activity activity) throws Exception {
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        return recycler;
    }

    private static String name(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString();
    }

    private static String details(Activity activity) throws Exception {
        TextView details = (TextView) activity.findViewById(R.id.details);
        waitFor(() -> details.getText().length() > 0);
        return details.getText().toString();
    }

    @Test
    public void rankingsShowMenOnlyPerTab() throws Exception {
        Activity rankings = openFromDrawer(R.id.nav_rank);
        assertTrue(rankings instanceof TeamRankingsActivity);
        RecyclerView recycler = recycler(rankings);
        assertEquals(4, recycler.getAdapter().getItemCount());
        assertEquals("Australia", name(recycler, 0));
        TabLayout tabs = (TabLayout) rankings.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        assertEquals(5, recycler.getAdapter().getItemCount());
        assertEquals("India", name(recycler, 0));
        tabs.getTabAt(2).select();
        assertEquals(4, recycler.getAdapter().getItemCount());
    }

    @Test
    public void leaguesListsLeagues() throws Exception {
        Activity leagues = openFromDrawer(R.id.nav_leag);
        assertTrue(leagues instanceof AllLeaguesActivity);
        RecyclerView recycler = recycler(leagues);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("T20 World Cup", name(recycler, 0));
    }

    @Test
    public void teamsOpenSquadThenPlayerProfile() throws Exception {
        Activity teams = openFromDrawer(R.id.nav_team);
        RecyclerView recycler = recycler(teams);
        RecyclerView.ViewHolder india = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(india, 0);
        india.itemView.findViewById(R.id.lyt_parent).performClick();
        assertEquals("10", shadowOf(teams).peekNextStartedActivity().getStringExtra("teamId"));
        Activity squad = next(teams);
        GridView grid = (GridView) squad.findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter() != null);
        // India's squad names Arjun Mehta twice: he is listed once
        assertEquals(4, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Arjun Mehta", ((TextView) first.findViewById(R.id.country_name)).getText().toString());
        grid.performItemClick(first, 0, 0);
        Activity profile = next(squad);
        assertTrue(profile instanceof PlayerProfileView);
        assertEquals("\nFirst Name Arjun\nLast Name Mehta", details(profile));
    }

    @Test
    public void unknownTeamOrPlayerLeavesScreenEmpty() throws Exception {
        Activity squad = Robolectric.buildActivity(PlayerDashboardActivity.class,
                new Intent().putExtra("teamId", "999")).setup().get();
        Activity profile = Robolectric.buildActivity(PlayerProfileView.class,
                new Intent().putExtra("pId", "999")).setup().get();
        waitFor(() -> stub.requests().toString().contains("teams/999") && stub.requests().toString().contains("players/999"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(((GridView) squad.findViewById(R.id.grid)).getAdapter());
        assertEquals("", ((TextView) profile.findViewById(R.id.details)).getText().toString());
    }

    @Test
    public void contactUsShowsStoredGroupInfo() throws Exception {
        Activity contact = openFromDrawer(R.id.nav_gallery1);
        assertTrue(contact instanceof ContactUsActivity);
        String text = details(contact);
        assertTrue(text.contains("ID Exchange: +919812300011"));
        assertTrue(text.contains("https://t.me/joinchat/AAAAAEcricketguru"));
    }

    @Test
    public void aboutUsShowsAbout() throws Exception {
        Activity about = openFromDrawer(R.id.nav_gallery);
        assertTrue(about instanceof AboutUsFragment);
        assertTrue(details(about).startsWith("Cricket Guru gives match tips"));
    }

    @Test
    public void importantRulesListOneRowPerRule() throws Exception {
        Activity rules = openFromDrawer(R.id.nav_slideshow);
        assertTrue(rules instanceof Importantrule);
        waitFor(() -> list(rules).getAdapter() != null);
        assertEquals(2, list(rules).getAdapter().getCount());
        String first = ((TextView) row(rules, 0)).getText().toString();
        assertEquals(4, first.split("\n").length);
        assertTrue(first.startsWith("Tips are given for the session"));
    }

    @Test
    public void tipsShowImageNameAndDate() throws Exception {
        Activity tips = openFromDrawer(R.id.nav_tips);
        assertTrue(tips instanceof ImageTips);
        waitFor(() -> list(tips).getAdapter() != null);
        View row = row(tips, 0);
        assertEquals("NZ vs ENG session tip", text(row, R.id.name));
        assertEquals("2024-06-03 13:30:00", text(row, R.id.datetime));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void scheduleAndNotificationsOpen() throws Exception {
        assertTrue(openFromDrawer(R.id.nav_manage) instanceof ScheduleActivty);
        assertTrue(openFromDrawer(R.id.nav_noti) instanceof InAppNotificationActivity);
    }
}
