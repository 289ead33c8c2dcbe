/*
 * Static helpers and app-wide state: server base addresses, a shared notification list, one lazily
 * built Volley request queue, and small utilities for view animation, opening a link in a given
 * app, checking whether a package is installed, drawing a random integer and reading the device's
 * Android ID.
 */
package match.tip.cricketguru;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Random;

import match.tip.cricketguru.pushNoti.NotiModal;

public class Utils {

    public static String domainName = "http://tips-server.example/appadmin3/new_api/";
    public static String domainName2 = "http://tips-server.example/appadmin3/new_api/";
    public static String domainName3 = "http://tips-server.example/appadmin3/new_api/";
    public static String deviceid = "";
    public static ArrayList<NotiModal> notificationList = new ArrayList<>();
    private static RequestQueue requestQueue;

    // one request queue, with its worker threads, for the whole app
    public static synchronized RequestQueue getRequestQueue(Context context) {
        // synchronized keeps two first callers from building two queues, and the application
        // context keeps the queue from holding on to an activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static void imagepressed(View v, Context context) {
        Animation animationFadeOut = AnimationUtils.loadAnimation(context, R.anim.imageclick);
        v.startAnimation(animationFadeOut);
    }

    public static void GoToWhatsappURL(String url, Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse(url));
        // Restricting the intent to one package means startActivity throws
        // ActivityNotFoundException when that app is not installed; appInstalledOrNot can check
        // first.
        sendIntent.setPackage("com.whatsapp");
        context.startActivity(sendIntent);
    }

    public static boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Both bounds are inclusive: randInt(2, 5) calls nextInt(4) and adds 2, giving 2 to 5; max
     * must be at least min or nextInt throws.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    public static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
