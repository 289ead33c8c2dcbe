/*
 * Static helpers that tint an activity's status bar and switch it to dark icons.
 */
package match.tip.sm;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import match.tip.cricketguru.R;

public class Tools {

    public static void setSystemBarColor(Activity act) {
        // Uses colorPrimaryDark when the caller gives no colour.
        setSystemBarColor(act, R.color.colorPrimaryDark);
    }

    /**
     * The color argument is a colour resource id, resolved through ContextCompat.
     */
    public static void setSystemBarColor(Activity act, @ColorRes int color) {
        Window window = act.getWindow();
        // The window must draw the bar background and not be translucent, or setStatusBarColor has
        // no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(act, color));
    }

    public static void setSystemBarLight(Activity act) {
        // The light status bar flag, which gives dark icons, exists from API 23; on older versions
        // this helper does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = act.getWindow().getDecorView();
            // OR-ing keeps the system UI flags that are already set.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
