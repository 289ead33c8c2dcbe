/*
 * Full-screen detail view for one notification: it shows the message and, depending on mediaType,
 * an image, an audio player or a video. The extras come from the notification PendingIntent or
 * from the list adapter, and are read in onCreate or onNewIntent and handed to useMediaLink. Audio
 * uses one MediaPlayer whose start button is enabled only after asynchronous preparation finishes.
 * While playing, a Runnable posted to threadHandler updates the seek bar and the time label every
 * 50 ms until onDestroy removes it and releases the player.
 */
package match.tip.cricketguru.pushNoti;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import match.tip.cricketguru.R;
import match.tip.cricketguru.SplashActivity;

public class NotificationActivity extends AppCompatActivity {


    TextView msg;
    /**
     * Starts as "" so the equalsIgnoreCase checks never see null; reading the extra with a ""
     * default keeps that true when the key is missing or null.
     */
    private String mediaType = "", mediaLink = "";
    private ImageView imageView;
    private Button buttonStart, buttonPause;

    VideoView videoView;
    ProgressBar progressBar;

    private TextView textCurrentPosition;
    private TextView textMaxTime;
    private SeekBar seekBar;
    private Button startMusic;

    private RelativeLayout audioPlayerView;

    /**
     * Created on the main thread during construction, so posted Runnables run on the UI thread and
     * may touch views.
     */
    private Handler threadHandler = new Handler();

    /**
     * One player for the life of the activity; useMediaLink resets it before each new source and
     * onDestroy releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, which is why this
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Intent intent = getIntent();
        msg = (TextView) findViewById(R.id.notifimesg);
        imageView = (ImageView) findViewById(R.id.imageView);
        audioPlayerView = findViewById(R.id.audio_view);
        videoView = findViewById(R.id.videoView);

        // Must run before useMediaLink, which enables and disables buttonStart and buttonPause.
        initLizeAudioView();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String message = extras.getString("msg");
            msg.setText(message);
            mediaType = extras.getString("mediaType", "");
            mediaLink = extras.getString("mediaLink");
            System.out.println("MediaType" + mediaType);
            System.out.println("MediaLink" + mediaLink);

            useMediaLink(mediaType, mediaLink);
        }
        (findViewById(R.id.dismiss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When another activity sits below this one, finishing returns to it; as the task
                // root (opened from a notification) it starts SplashActivity so the app does not
                // simply close.
                if (!isTaskRoot()) {
                    NotificationActivity.this.finish();
                } else {
                    Intent mainIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        });
    }

    private void initLizeAudioView() {


        textCurrentPosition = (TextView) this.findViewById(R.id.textView_currentPosion);
        textMaxTime = (TextView) this.findViewById(R.id.textView_maxTime);
        buttonStart = (Button) this.findViewById(R.id.button_start);
        buttonPause = (Button) this.findViewById(R.id.button_pause);


        // Pause stays disabled until doStart begins playback.
        buttonPause.setEnabled(false);
        seekBar = (SeekBar) this.findViewById(R.id.seekBar);
        // Progress is driven by UpdateSeekBarThread, not by the user.
        seekBar.setClickable(false);


        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doStart();
            }
        });

    }

    /**
     * Types are matched case-insensitively against Image, Audio and Video; any other value,
     * including "", shows only the message text.
     */
    private void useMediaLink(String mediaType, String mediaLink) {
        System.out.println("MType" + mediaType);
        System.out.println("MLink" + mediaLink);
        if (mediaType.equalsIgnoreCase("Image")) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(mediaLink).into(imageView);
        } else if (mediaType.equalsIgnoreCase("Audio")) {
            try {
                audioPlayerView.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please wait while loading audio", Toast.LENGTH_LONG).show();
                buttonStart.setEnabled(false);
                buttonPause.setEnabled(false);
                Uri myUri = Uri.parse(mediaLink);
                // Resetting lets the same player take a new source when onNewIntent calls this
                // again.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(this, myUri);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Start is enabled only here, after preparation completes, so doStart runs
                        // on a prepared player.
                        buttonStart.setEnabled(true);
                    }
                });
                // Prepares off the UI thread; errors thrown while setting the source are only
                // printed.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        } else if (mediaType.equalsIgnoreCase("Video")) {
            try {
                Toast.makeText(this, "Please wait while loadin video..", Toast.LENGTH_LONG).show();
                videoView.setVisibility(View.VISIBLE);
                // VideoView loads the path itself and begins playback once it is ready.
                videoView.setVideoPath(mediaLink);
                videoView.start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Handles an intent delivered to an existing instance by repeating onCreate's extras handling;
     * setIntent is not called, so getIntent still returns the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        if (extras != null) {
            String message = extras.getString("msg");
            msg.setText(message);
            mediaType = extras.getString("mediaType", "");
            mediaLink = extras.getString("mediaLink");
            useMediaLink(mediaType, mediaLink);
        }

    }

    @Override
    protected void onDestroy() {
        // Pending seek bar updates are removed before release so run() never queries a released
        // player.
        threadHandler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }

    public void doPause(View view) {
        mediaPlayer.pause();
        buttonPause.setEnabled(false);
        // Enable Start button
        buttonStart.setEnabled(true);
    }

    // When user click to "<<Rewind" button.
    public void doRewind(View view) {
        // Get current position.
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();

        // 5 seconds.
        int SUBTRACT_TIME = 5000;
        // Seeks back only if the result stays above zero: at 12000 ms it moves to 7000 ms, at 3000
        // ms nothing happens.
        if (currentPosition - SUBTRACT_TIME > 0) {
            mediaPlayer.seekTo(currentPosition - SUBTRACT_TIME);
        }
    }

    // When user click to "Fast-Forward >>" button.
    public void doFastForward(View view) {
        // Get current position.
        int currentPosition = mediaPlayer.getCurrentPosition();
        // Duration
        int duration = mediaPlayer.getDuration();

        // 5 seconds.
        int ADD_TIME = 5000;

        // Check if time + 5 seconds less than duration,
        // Then add 5 seconds
        if (currentPosition + ADD_TIME < duration) {
            // So we can add 5 seconds.
            mediaPlayer.seekTo(currentPosition + ADD_TIME);
        }
    }

    // Formats milliseconds as minutes:seconds
    private String millisecondsToString(int time) {
        long millis = time;
        // Seconds are not zero-padded: 125000 ms gives 2 minutes and 125 % 60 = 5, so "2:5".
        return TimeUnit.MILLISECONDS.toMinutes(millis) + ":" + TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
    }

    public void doStart() {
        // A position of 0 means a fresh start, so the seek bar max and the total-time label are
        // set; a position equal to the duration means it is at the end, so it rewinds to 0.
        int duration = mediaPlayer.getDuration();
        int currentPosition = mediaPlayer.getCurrentPosition();

        //If start from begin.
        if (currentPosition == 0) {
            seekBar.setMax(duration);
            String maxTimeString = this.millisecondsToString(duration);
            textMaxTime.setText(maxTimeString);
        } else if (currentPosition == duration) {
            // Re-play
            mediaPlayer.seekTo(0);
        }

        mediaPlayer.start();

        // Create a task to update position of SeekBar.
        UpdateSeekBarThread updateSeekBarThread = new UpdateSeekBarThread();
        // The task reposts itself every 50 ms and keeps running until onDestroy removes all
        // callbacks.
        threadHandler.postDelayed(updateSeekBarThread, 50);

        // Enable Pause button
        buttonPause.setEnabled(true);
        // Disable start button
        buttonStart.setEnabled(false);
    }

    // Task to update position for SeekBar.
    class UpdateSeekBarThread implements Runnable {
        /**
         * The seek bar max was set to the duration in milliseconds, so the position can be used as
         * the progress directly.
         */
        public void run() {
            int currentPosition = mediaPlayer.getCurrentPosition();
            String currentPositionStr = millisecondsToString(currentPosition);
            textCurrentPosition.setText(currentPositionStr);

            // Update Seekbar
            seekBar.setProgress(currentPosition);

            // Delay 50 milliseconds.
            threadHandler.postDelayed(this, 50);

        }
    }
}
