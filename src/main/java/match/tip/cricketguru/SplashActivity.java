/*
 * Entry screen that shows an animated image for two seconds and then routes the user. With no
 * stored login id it opens LoginActivity; otherwise, when a network is active, getGroupInfo
 * fetches group data, stores the first record as dashboard data, passes the raw response to
 * GroupInfoParsing and opens SportsMonkDashboard. Failures on that path show a toast and leave the
 * user on this screen. A second chain, run by WhatsappNumberThread, either reuses an index saved
 * in the CRICKET preferences or draws a new one from the list length, fetches the number at that
 * index into ConstantData.mobileNumb, and then opens the dashboard or login screen depending on
 * deviceid.
 */
package match.tip.cricketguru;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import match.tip.sm.GroupInfoParsing;
import match.tip.sm.LoginActivity;
import match.tip.sm.SportsMonkDashboard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    String deviceid;
    private SharedPreferences.Editor editor;
    public static SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        final ImageView cupImage = (ImageView) findViewById(R.id.ttc);
        // GlideDrawableImageViewTarget lets Glide play the drawable as an animation rather than
        // showing only its first frame.
        Glide.with(this).load(R.drawable.guru_splsh).into(new GlideDrawableImageViewTarget(cupImage));
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            // Using handler with postDelayed called runnable run method
            @Override
            public void run() {
                // The stored id defaults to an empty string, so a first launch or cleared app data
                // always leads to the login screen.
                if (SharedPreferencesClass.getStoredLoginid(SplashActivity.this).equalsIgnoreCase("")) {
                    Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    try {

                        // Only checks that some network is active, not that the server is
                        // reachable; with none, the toast shows and nothing retries.
                        if (isNetworkConnected()) {
                            getGroupInfo(Utils.domainName3 + "group_info.php");
                        } else {
                            Toast.makeText(SplashActivity.this, "Please Connect Internet and Try again!!", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(SplashActivity.this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        }, 2 * 1000);
    }

    /**
     * Width of the default display in pixels, read through the window manager.
     */
    private int getDisplayWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so this is false only in
        // that case.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Precondition: pref must already have been set by RetrieveRandomNumberFromPref, since this
     * reads the static field without loading it; commit writes synchronously.
     */
    void SaveRandomNumberInPref() {
        editor = pref.edit();
        editor.putInt("randomNumber", ConstantData.randomNumber);
        editor.commit();
    }

    void RetrieveRandomNumberFromPref() {
        pref = getSharedPreferences("CRICKET", Context.MODE_PRIVATE);
        // Defaults to 1 when no index has been saved yet.
        ConstantData.randomNumber = pref.getInt("randomNumber", 1);
    }

    /**
     * Called with 0 from WhatsappNumberThread; the listener reads only the "length" field of the
     * reply to bound the random pick.
     */
    void RetriveLengthOfWhatsapp(final int index) {
        RequestQueue mRequestQueue22 = Utils.getRequestQueue(getApplicationContext());
        StringRequest mymsgreq = new StringRequest(Request.Method.GET, ConstantUrl.fetch_number + index, new WhatsappLengthListener(), new WhatsappLengthErrorListener());
        mymsgreq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue22.add(mymsgreq);
    }

    void RetriveWhatsappNumber(final int index) {
        RequestQueue mRequestQueue22 = Utils.getRequestQueue(getApplicationContext());
        StringRequest mymsgreq = new StringRequest(Request.Method.GET, ConstantUrl.fetch_number + index, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("inbox msg url: response=" + response);
                System.out.println(ConstantData.mobileNumb + "  index=" + index);
                try {
                    JSONObject jobj = new JSONObject(response);
                    jobj.optInt("length");
                    // The number sits two objects deep, under "number" and then "data"; a missing
                    // level throws JSONException, which is only printed, so neither screen is
                    // opened.
                    JSONObject values = jobj.getJSONObject("number");
                    JSONObject jsonObject = values.getJSONObject("data");
                    ConstantData.mobileNumb = jsonObject.getString("number");
                    if (deviceid != null) {
                        startActivity(new Intent(SplashActivity.this, SportsMonkDashboard.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new WhatsappNumberErrorListener());
        mymsgreq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue22.add(mymsgreq);
    }

    void getGroupInfo(String url) {
        RequestQueue mRequestQueue22 = Utils.getRequestQueue(getApplicationContext());
        StringRequest mymsgreq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                System.out.println("inbox msg url: response=" + json);
                try {
                    JSONObject jsonRootObject = new JSONObject(json);
                    JSONArray json_array = (JSONArray) jsonRootObject.get("data");
                    // Only the first element of "data" is stored; an empty array makes get(0)
                    // throw, which shows the toast and keeps the splash screen.
                    JSONObject timeobj = (JSONObject) json_array.get(0);
                    System.out.println("Data Value" + timeobj.toString());
                    SharedPreferencesClass.storeDashData(SplashActivity.this, timeobj.toString());
                    // The whole response, not just the first element, is passed on for parsing.
                    GroupInfoParsing.parseGroupInfo(json);
                    Intent i = new Intent(SplashActivity.this, SportsMonkDashboard.class);
                    startActivity(i);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(SplashActivity.this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new ErroResClass());
        mymsgreq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue22.add(mymsgreq);
    }

    class ErroResClass implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(SplashActivity.this, "Unable to get data now please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    class WhatsappNumberThread extends Thread {
        @Override
        public void run() {
            Looper.prepare();
            try {
                ConnectionDetector connectionDetector = new ConnectionDetector(getApplicationContext());
                // With a connection and a non-null deviceid the saved index is reused; otherwise a
                // new index is drawn after fetching the list length.
                if (connectionDetector.isConnectingToInternet() && deviceid != null) {
                    RetrieveRandomNumberFromPref();
                    RetriveWhatsappNumber(ConstantData.randomNumber);
                } else {
                    RetriveLengthOfWhatsapp(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class WhatsappLengthListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            System.out.println("inbox msg url: response=" + response);
            try {
                JSONObject jobj = new JSONObject(response);
                int length = jobj.optInt("length");
                System.out.println("goes welll");
                // Picks an index from 0 to length-1; for length 5, randInt(0, 4) returns 0 to 4. A
                // missing or zero length gives randInt(0, -1), whose nextInt(0) throws, and the
                // empty catch then stops the chain with no further request.
                ConstantData.randomNumber = Utils.randInt(0, (length - 1));
                // The pick is saved so that later launches with a deviceid reuse it through
                // RetrieveRandomNumberFromPref.
                SaveRandomNumberInPref();
                RetriveWhatsappNumber(ConstantData.randomNumber);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Errors are ignored here and in WhatsappNumberErrorListener, so a failed request ends the
     * chain silently.
     */
    class WhatsappLengthErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    class WhatsappNumberErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
}
