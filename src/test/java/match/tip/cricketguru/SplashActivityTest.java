/*
 * Tests the splash's branches. Without a stored login it opens the login screen after two seconds.
 * With one, it loads group info from the stub, fills the static GroupInfoParsing fields and the
 * stored dash data, then opens the dashboard. A failing group-info request or no active network
 * leaves it on the splash with a toast.
 */
package match.tip.cricketguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import match.tip.AppTestBase;
import match.tip.sm.GroupInfoParsing;
import match.tip.sm.LoginActivity;
import match.tip.sm.SportsMonkDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppTestBase {

    private SplashActivity startSplash() {
        // Two seconds of looper time let the splash's delayed step run before the caller checks
        // what it started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void freshInstallOpensLoginAfterTwoSeconds() throws Exception {
        assertTrue(next(startSplash()) instanceof LoginActivity);
    }

    @Test
    public void storedLoginReadsGroupInfoAndOpensDashboard() throws Exception {
        storeLogin("9811112222");
        SplashActivity splash = startSplash();
        Activity dashboard = next(splash);
        assertTrue(dashboard instanceof SportsMonkDashboard);
        // The expected values are those the stub server serves as group info.
        assertEquals("423", GroupInfoParsing.tournament_id);
        assertEquals("+919812300011", GroupInfoParsing.exchange_no);
        assertTrue(SharedPreferencesClass.getStoredDashData(splash).contains("GuruTipsGroup2024"));
    }

    @Test
    public void groupInfoFailureShowsToast() throws Exception {
        storeLogin("9811112222");
        // Requests built from domainName3 now go to a "missing/" path on the stub, which the test
        // expects to fail the group-info load while the other domains keep working.
        Utils.domainName3 = stub.backendUrl() + "missing/";
        SplashActivity splash = startSplash();
        // The toast comes from the failed response, which arrives from another thread, so the test
        // waits for it.
        waitFor(() -> "Unable to get data now please try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsToast() {
        storeLogin("9811112222");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed after setup but before the looper runs, so the check made during
        // the two-second idle finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Please Connect Internet and Try again!!", ShadowToast.getTextOfLatestToast());
        // No next activity: the splash stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
