package match.tip.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import match.tip.AppTestBase;
import match.tip.cricketguru.R;
import match.tip.cricketguru.SharedPreferencesClass;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void typedNumberIsStoredAndDashboardOpens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_number)).setText("9811112222");
        login.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("9811112222", SharedPreferencesClass.getStoredLoginid(login));
        assertTrue(showsText(login, "Login data submitted"));
        assertTrue(next(login) instanceof SportsMonkDashboard);
    }
}
