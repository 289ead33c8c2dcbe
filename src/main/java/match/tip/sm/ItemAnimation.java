/*
 * Starts an entrance animation on a view, delayed according to its list position.
 */
package match.tip.sm;

import android.view.View;

public class ItemAnimation {
    public static final int BOTTOM_UP = 1;
    public static final int FADE_IN = 2;

    private static final long DURATION = 300;

    public static void animate(View view, int position, int type) {
        // Each position waits 100 ms more: position 3 starts after 300 ms, and a negative position
        // starts at once.
        long delay = position >= 0 ? position * 100L : 0;
        if (type == BOTTOM_UP) {
            // The view starts one screen height lower and fully transparent, then slides up and
            // fades in over 300 ms. Any type other than the two constants leaves the view as it
            // is.
            view.setTranslationY(view.getResources().getDisplayMetrics().heightPixels);
            view.setAlpha(0f);
            view.animate().translationY(0).alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
        } else if (type == FADE_IN) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
        }
    }
}
