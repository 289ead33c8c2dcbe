/*
 * Tests OnBoard_Adapter inside a ViewPager with three pages, checking which page texts exist as
 * the pager moves, and checks the squad list TeamActivity shows.
 */
package match.tip.cricketguru.onBoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import match.tip.AppTestBase;
import match.tip.cricketguru.R;
import match.tip.cricketguru.TeamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnBoardAdapterTest extends AppTestBase {

    @Test
    public void pagesItemsInViewPager() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<OnBoardItem> items = new ArrayList<>();
        for (String title : new String[]{"Live scores", "Daily tips", "Join us"}) {
            OnBoardItem item = new OnBoardItem();
            // Any drawable fits; the test checks only titles and descriptions.
            item.setImageID(R.drawable.cric_app_icon);
            item.setTitle(title);
            item.setDescription(title + " every match");
            items.add(item);
        }
        ViewPager pager = new ViewPager(host);
        pager.setId(R.id.grid);
        host.setContentView(pager);
        pager.setAdapter(new OnBoard_Adapter(host, items));
        // Measure and layout give the pager a size, which it needs before it creates its page
        // views.
        pager.measure(480, 800);
        pager.layout(0, 0, 480, 800);
        assertTrue(showsText(pager, "Live scores"));
        // the third page: the first is destroyed again
        pager.setCurrentItem(2, false);
        // With the default off-screen limit of one, the pager keeps the current page and its one
        // neighbour, pages 2 and 1, so two children remain.
        assertEquals(2, pager.getChildCount());
        assertTrue(showsText(pager, "Join us every match"));
        assertTrue(!showsText(pager, "Live scores"));
    }

    @Test
    public void teamActivityListsIndianSquad() {
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
        ArrayAdapter<?> adapter = (ArrayAdapter<?>) ((ListView) team.findViewById(R.id.mobile_list)).getAdapter();
        // Fifteen entries, with the third checked by index 2.
        assertEquals(15, adapter.getCount());
        assertEquals("Virat Kohli", adapter.getItem(2));
    }
}
