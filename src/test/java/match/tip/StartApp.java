/*
 * Walks the app screen by screen. The launcher activity is built from the package's launch intent;
 * then each round waits up to five seconds of wall time, advancing the main looper 100 ms at a
 * time, for the current screen to start another one, follows it with next and prints its name. The
 * walk ends when a screen starts nothing within that time, and the whole chain is printed last.
 */
package match.tip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Runs the app in Robolectric against the stub server, launches it as
 * Android's launcher does, runs its main looper and prints each screen it opens.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Resolved from the manifest as a launcher would, so the test follows whichever activity
        // the manifest names.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StringBuilder screens = new StringBuilder(screen.getClass().getSimpleName());
        System.out.println("screen: " + screens);
        while (true) {
            long deadline = System.currentTimeMillis() + 5000;
            // Each pass moves the looper clock 100 ms, so delayed steps such as a splash timer
            // fire; the 10 ms sleep leaves room for network threads.
            while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            // No new screen within five seconds: the last screen is where the app settles.
            if (shadowOf(screen).peekNextStartedActivity() == null) {
                break;
            }
            // next waits again and then builds and resumes the started activity, which becomes the
            // screen to watch.
            screen = next(screen);
            screens.append(" -> ").append(screen.getClass().getSimpleName());
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        System.out.println("screens: " + screens);
    }
}
