/*
 * Static helpers that read and write two strings, a login id and the dashboard data, in one
 * private preferences file. Each call opens the file by name, and the getters return an empty
 * string when nothing has been stored, which SplashActivity takes to mean no login yet.
 */
package match.tip.cricketguru;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesClass {

    public static void storeLoginid(Activity activity, String loginID) {
        String PREFS_NAME = "myPrefsq";
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
         editor.putString("Loginid", loginID);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        editor.apply();
    }

    public static String getStoredLoginid(Activity activity) {
        String PREFS_NAME = "myPrefsq";
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("Loginid", "");
    }

    public static void storeDashData(Activity activity, String loginID) {
        String PREFS_NAME = "myPrefsq";
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("dash_data", loginID);
        editor.apply();
    }

    public static String getStoredDashData(Activity activity) {
        String PREFS_NAME = "myPrefsq";
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("dash_data", "");
    }
}
