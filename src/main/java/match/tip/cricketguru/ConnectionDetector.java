/*
 * Wraps a Context to report whether the device has an active network.
 */
package match.tip.cricketguru;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionDetector {
    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is true whenever a network is active, even if it is not connected yet or has no
        // internet access.
        return cm.getActiveNetworkInfo() != null;
    }
}
