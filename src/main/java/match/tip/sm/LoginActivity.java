/*
 * Shows a login screen with a rotating logo; tapping the floating button saves the typed login
 * number through SharedPreferencesClass, then runs a one-second simulated wait before opening
 * SportsMonkDashboard. No credential is checked here: the entered text is stored as it is, an
 * empty string included.
 */
package match.tip.sm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import match.tip.cricketguru.R;
import match.tip.cricketguru.SharedPreferencesClass;

public class LoginActivity extends AppCompatActivity {
    Animation animation;
    private View parent_view;
    private FloatingActionButton fab;
    private ProgressBar progress_bar;
    private ImageView mImgLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_image_teal);

        // android.R.id.content is the root of the activity's content, used only as the anchor view
        // for the Snackbar after the wait.
        parent_view = findViewById(android.R.id.content);
        progress_bar   = (ProgressBar) findViewById(R.id.progress_bar);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        mImgLogo  =(ImageView) findViewById(R.id.img_logo);

        startAnimationLogo();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is stored before the delay starts, so it is saved even if the user
                // leaves during the second that follows.
                SharedPreferencesClass.storeLoginid(LoginActivity.this, ((EditText) findViewById(R.id.login_number)).getText().toString());
                searchAction();
            }
        });
    }

    private void searchAction() {
        progress_bar.setVisibility(View.VISIBLE);
        // Alpha rather than visibility hides the button while keeping its place in the layout, so
        // nothing shifts while the progress bar shows.
        fab.setAlpha(.0f);
        // The no-argument Handler posts to the looper of the calling thread, here the main thread,
        // so the runnable may touch views; the delay is 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progress_bar.setVisibility(View.GONE);

                fab.setAlpha(1f);
                Snackbar.make(parent_view, "Login data submitted", Snackbar.LENGTH_SHORT).show();
                Intent intent=new Intent(LoginActivity.this,SportsMonkDashboard.class);
                startActivity(intent);
            }
        }, 1000);
    }


    private void startAnimationLogo(){
        // Loads the rotate animation resource and attaches it to the logo view.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
            mImgLogo.setAnimation(animation);
    }
}
