package match.tip.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.GridView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import match.tip.AppTestBase;
import match.tip.cricketguru.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DashboardWhatsAppTest extends AppTestBase {
    private SportsMonkDashboard dashboard;

    @Before
    public void buildDashboard() throws Exception {
        GroupInfoParsing.parseGroupInfo("{\"data\":[{\"exchange_no\":\"+919812300011\",\"premium_ser_no\":\"+919812300022\","
                + "\"whats_grp_link\":\"GuruTipsGroup2024\",\"teleg_link\":\"AAAAAEcricketguru\"}]}");
        dashboard = Robolectric.buildActivity(SportsMonkDashboard.class).setup().get();
    }

    /** Registers another app with the package manager, so that the app's intents to it resolve. */
    private static void install(String packageName) throws Exception {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private Intent opened(String packageName, String url) throws Exception {
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        assertEquals(url, intent.getDataString());
        return intent;
    }

    private void tapGrid(int position) {
        ((GridView) dashboard.findViewById(R.id.grid)).performItemClick(null, position, position);
    }

    /** The first tap records the user with whatsppcheck.php; after that the tap opens WhatsApp. */
    private void checkUser(String number) throws Exception {
        storeLogin(number);
        dashboard.findViewById(R.id.footer_lay).performClick();
        waitFor(() -> "Y".equals(SportsMonkDashboard.getWhatsAppClicked(dashboard)));
        assertTrue(stub.whatsAppCheckedUsers().contains(number));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void idExchangeAndPremiumServiceOpenWhatsAppOnGroupNumbers() throws Exception {
        install("com.whatsapp");
        checkUser("9811112222");
        tapGrid(1);
        opened("com.whatsapp", "https://api.whatsapp.com/send?phone=+919812300011");
        tapGrid(3);
        opened("com.whatsapp", "https://api.whatsapp.com/send?phone=+919812300022");
    }

    @Test
    public void footerChecksUserThenOpensWhatsAppOnAllocatedNumber() throws Exception {
        install("com.whatsapp");
        checkUser("9811112222");
        dashboard.findViewById(R.id.footer_lay).performClick();
        // the pool's first number has +91 already: it is not added twice
        opened("com.whatsapp", "https://api.whatsapp.com/send?phone=+919800000101");
        assertEquals("+919800000101", stub.allocatedNumbers().get("9811112222"));
    }

    @Test
    public void footerAddsCountryCodeWhenAllocatedNumberLacksIt() throws Exception {
        HttpURLConnection other = (HttpURLConnection) new URL(stub.backendUrl() + "registration_number.php").openConnection();
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("user_number=9899990000".getBytes("UTF-8"));
        }
        assertEquals(200, other.getResponseCode());
        install("com.whatsapp");
        checkUser("9811112222");
        dashboard.findViewById(R.id.crc_whatsapp).performClick();
        opened("com.whatsapp", "https://api.whatsapp.com/send?phone=+919800000102");
    }

    @Test
    public void footerWithoutLoginOpensLogin() {
        dashboard.findViewById(R.id.footer_lay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void joinGroupAndTelegramOpenTheirLinks() throws Exception {
        install("com.whatsapp");
        install("org.telegram.messenger");
        dashboard.findViewById(R.id.jointtdy).performClick();
        opened("com.whatsapp", "https://chat.whatsapp.com/GuruTipsGroup2024");
        dashboard.findViewById(R.id.jointelegram).performClick();
        opened("org.telegram.messenger", "https://t.me/joinchat/AAAAAEcricketguru");
    }

    @Test
    public void nothingStartsWithoutWhatsAppInstalled() throws Exception {
        checkUser("9811112222");
        tapGrid(1);
        dashboard.findViewById(R.id.whatsimg2).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
