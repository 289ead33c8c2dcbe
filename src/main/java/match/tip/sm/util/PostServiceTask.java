/*
 * A single-use AsyncTask: setServiceListener must be called before execute, because onPostExecute
 * calls the listener without a null check. doInBackground reads the body for the given path on a
 * worker thread, adding the API token as a query parameter, and returns an empty string on any
 * exception. onPostExecute then passes that body to the listener on the main thread and prints
 * what the listener throws instead of letting it crash.
 */
package match.tip.sm.util;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * GETs a SportMonks sub url off the main thread and hands the body to the ServiceListener on the main thread.
 */
public class PostServiceTask extends AsyncTask<String, Void, String> {
    private Activity activity;
    private ServiceListener serviceListener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setServiceListener(ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    @Override
    protected String doInBackground(String... subUrls) {
        // Only the first argument is used; execute with no arguments throws here and the catch
        // returns an empty body.
        String subUrl = subUrls[0];
        HttpURLConnection conn = null;
        try {
            // "&" is chosen when the path already carries a query, "?" otherwise: "teams" becomes
            // BASE_URL + "teams?api_token=..." and "teams?include=x" becomes
            // "...teams?include=x&api_token=...".
            URL url = new URL(ApiConstants.BASE_URL + subUrl + (subUrl.contains("?") ? "&" : "?") + "api_token=" + ApiConstants.API_TOKEN);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops line breaks, so a multi-line body arrives as one line; JSON still
                // parses because newlines inside strings are escaped.
                sb.append(line);
            }
            in.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty body is the only failure signal the listener gets.
            return "";
        } finally {
            // Disconnect runs on success and failure alike.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            serviceListener.responseListener(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
