/*
 * Base for the Robolectric tests. Before each test the static Utils domain names and
 * ApiConstants.BASE_URL are pointed at a fresh stub server, so each app request made during the
 * test reaches it; after each test the server stops and Picasso's shared instance is thrown away.
 * The helpers drive the main looper while Volley and AsyncTask answers arrive from other threads
 * (waitFor), follow the activity one screen started (next), store a login, and search view trees
 * for text. openDashboard chains them: stored login, splash, dashboard, then waits for live
 * scores.
 */
package match.tip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import com.squareup.picasso.Picasso;

import match.tip.cricketguru.R;
import match.tip.cricketguru.SplashActivity;
import match.tip.cricketguru.Utils;
import match.tip.sm.SportsMonkDashboard;
import match.tip.sm.util.ApiConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Starts the stub server for each test and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = StubServer.start();
        // These fields are static and outlive the test; each @Before overwrites them with the
        // current stub's urls.
        Utils.domainName = stub.backendUrl();
        Utils.domainName2 = stub.backendUrl();
        Utils.domainName3 = stub.backendUrl();
        ApiConstants.BASE_URL = stub.apiUrl();
    }

    @After
    public void stopStub() throws Exception {
        stub.stop();
        // Picasso keeps one instance and its threads for the process; each test gets its own, as each app start does
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        // Cleared before shutdown: Picasso refuses to shut down its default singleton, and with
        // the field null the next request for the instance builds a new one.
        singleton.set(null, null);
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    /** Runs the main looper until the condition holds: Volley and AsyncTask answer from their own threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall time; each pass runs the posted main-looper work, then sleeps 10 ms
        // so background threads can post their answers.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that turns true on the last
        // pass still passes.
        assertTrue("timed out", condition.call());
    }

    protected static void storeLogin(String number) {
        // Mode 0 is MODE_PRIVATE; commit writes at once, so the value is there before the next
        // activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsq", 0).edit().putString("Loginid", number).commit();
    }

    /** The activity that the given one started, created and resumed as Android would. */
    protected static Activity next(final Activity from) throws Exception {
        // An activity can start the next one only after a delay or a network answer, so this waits
        // for the intent first.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Needs an explicit component in the intent to find the class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, as Android does when showing the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logged in: the splash reads the group info, then the dashboard opens and loads the live matches. */
    protected SportsMonkDashboard openDashboard() throws Exception {
        storeLogin("9811112222");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by two seconds so the splash's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SportsMonkDashboard dashboard = (SportsMonkDashboard) next(splash);
        // Waits until the stub has seen a live-scores request and the dashboard's list is filled,
        // so callers start from a populated screen.
        waitFor(() -> stub.requests().toString().contains("livescores") && !dashboard.live_data_list.isEmpty());
        return dashboard;
    }

    protected static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list_view);
    }

    protected static View row(Activity activity, int position) {
        // Asks the adapter for a fresh row view instead of a laid-out child, so it works before
        // the list has been measured.
        return list(activity).getAdapter().getView(position, null, list(activity));
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search; any TextView subclass such as a Button counts, and the first match ends
     * the search.
     */
    protected static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean showsText(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }
}
