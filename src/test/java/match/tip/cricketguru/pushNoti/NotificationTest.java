/*
 * Tests the notification flow against the stub. The list activity loads three notifications, and a
 * tap opens NotificationActivity with the message and the view matching the media type: image,
 * audio or video. The audio tests register a one-minute track with Robolectric's media player for
 * the stub url, make invalid player calls fail the test, and check start, pause, 5000 ms rewind
 * and fast forward and where those stop. Others cover releasing the player on destroy, dismiss as
 * task root or not, and a push message posting a notification that opens it.
 */
package match.tip.cricketguru.pushNoti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import match.tip.AppTestBase;
import match.tip.cricketguru.R;
import match.tip.cricketguru.SplashActivity;
import match.tip.sm.SportsMonkDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class NotificationTest extends AppTestBase {

    /** The notification list, then a tap on the row at that position. */
    private NotificationActivity tapNotification(int position) throws Exception {
        InAppNotificationActivity list = Robolectric.buildActivity(InAppNotificationActivity.class).setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The adapter is set only once the list has arrived from the stub.
        waitFor(() -> recycler.getAdapter() != null);
        // The stub serves three notifications; the positions used below are 0 image, 1 audio and 2
        // video.
        assertEquals(3, recycler.getAdapter().getItemCount());
        // The holder is created and bound by hand with view type 0, so the tap works without the
        // RecyclerView being laid out.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.mainlay_noti).performClick();
        return (NotificationActivity) next(list);
    }

    /** Taps a control; the media player seeks on the main looper. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The audio of the second notification, as Robolectric's media player knows it: one minute long, a second to load. */
    private Uri audioUri() {
        // Same host and port as the backend url, with its path replaced by the media file's path.
        Uri audio = Uri.parse(stub.backendUrl().replace("/appadmin3/new_api/", "/media/tip-3301.mp3"));
        // MediaInfo(60000, 1000): 60000 ms long, 1000 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), audio),
                new ShadowMediaPlayer.MediaInfo(60000, 1000));
        return audio;
    }

    /** Opens the audio notification, its player as strict as a device's; it loads off the main thread, and start waits for it. */
    private NotificationActivity openAudio() throws Exception {
        audioUri();
        NotificationActivity audioNote = tapNotification(1);
        // ASSERT makes a call in an invalid player state throw instead of being ignored.
        shadowOf(audioNote.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        assertEquals(View.VISIBLE, audioNote.findViewById(R.id.audio_view).getVisibility());
        // Start stays disabled until the player is prepared; one second of looper time matches the
        // preparation delay above.
        assertFalse(audioNote.findViewById(R.id.button_start).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(audioNote.findViewById(R.id.button_start).isEnabled());
        audioNote.findViewById(R.id.button_start).performClick();
        return audioNote;
    }

    @Test
    public void listOpensImageNotificationAndBackGoesToDashboard() throws Exception {
        NotificationActivity image = tapNotification(0);
        assertEquals("New Zealand to bat first, back them up to 170+", text(image, R.id.notifimesg));
        assertEquals(View.VISIBLE, image.findViewById(R.id.imageView).getVisibility());
        InAppNotificationActivity list = Robolectric.buildActivity(InAppNotificationActivity.class).setup().get();
        list.onBackPressed();
        assertTrue(next(list) instanceof SportsMonkDashboard);
    }

    @Test
    public void videoNotificationShowsVideo() throws Exception {
        NotificationActivity video = tapNotification(2);
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.audio_view).getVisibility());
    }

    @Test
    public void audioStartsPausesRewindsAndFastForwards() throws Exception {
        NotificationActivity audio = openAudio();
        assertTrue(audio.mediaPlayer.isPlaying());
        // 60000 ms is shown as "1:0", one minute and zero seconds, without padding.
        assertEquals("1:0", text(audio, R.id.textView_maxTime));
        assertTrue(audio.findViewById(R.id.button_pause).isEnabled());
        // Ten seconds of playback; fast forward adds 5000 ms to 15000, rewind takes it back to
        // 10000, each within 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        tap(audio, R.id.button_fast_forward);
        assertEquals(15000, audio.mediaPlayer.getCurrentPosition(), 100);
        tap(audio, R.id.button_rewind);
        assertEquals(10000, audio.mediaPlayer.getCurrentPosition(), 100);
        tap(audio, R.id.button_pause);
        // After pause, start is enabled again so playback can resume.
        assertFalse(audio.mediaPlayer.isPlaying());
        assertTrue(audio.findViewById(R.id.button_start).isEnabled());
    }

    @Test
    public void rewindNearStartAndFastForwardNearEndDoNothing() throws Exception {
        NotificationActivity audio = openAudio();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At 2000 ms a 5000 ms rewind would pass the start, so the position stays at 2000.
        tap(audio, R.id.button_rewind);
        assertEquals(2000, audio.mediaPlayer.getCurrentPosition(), 100);
        audio.mediaPlayer.seekTo(57000);
        shadowOf(Looper.getMainLooper()).idle();
        // At 57000 ms a 5000 ms jump would pass the 60000 ms end, so the position stays at 57000.
        tap(audio, R.id.button_fast_forward);
        assertEquals(57000, audio.mediaPlayer.getCurrentPosition(), 100);
    }

    @Test
    public void startAfterTheEndPlaysAgain() throws Exception {
        NotificationActivity audio = openAudio();
        // 61 seconds runs past the 60-second end, so playback has completed; start must still
        // play, which ASSERT mode would reject if the player were in a bad state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(audio, R.id.button_start);
        assertTrue(audio.mediaPlayer.isPlaying());
    }

    @Test
    public void destroyReleasesThePlayerAndStopsUpdatingThePosition() {
        // Built straight from the extras NotificationActivity reads, skipping the list.
        Intent intent = new Intent().putExtra("msg", "hello").putExtra("mediaType", "Audio")
                .putExtra("mediaLink", audioUri().toString());
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class, intent).setup();
        NotificationActivity audio = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(audio, R.id.button_start);
        TextView position = (TextView) audio.findViewById(R.id.textView_currentPosion);
        controller.destroy();
        // Cleared after destroy; a position update still scheduled would refill it during the next
        // second.
        position.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", position.getText().toString());
        // END is the state a released player is in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio.mediaPlayer).getState());
    }

    @Test
    public void dismissFinishesOrOpensSplashAsTaskRoot() {
        Intent intent = new Intent().putExtra("msg", "hello").putExtra("mediaType", "").putExtra("mediaLink", "");
        NotificationActivity fromApp = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // Not task root: dismiss only finishes, returning to the screen below.
        shadowOf(fromApp).setIsTaskRoot(false);
        fromApp.findViewById(R.id.dismiss).performClick();
        assertTrue(fromApp.isFinishing());
        assertEquals(null, shadowOf(fromApp).getNextStartedActivity());
        NotificationActivity fromPush = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // Task root, as when opened from a push: dismiss also starts SplashActivity so the app
        // opens rather than closing.
        shadowOf(fromPush).setIsTaskRoot(true);
        fromPush.findViewById(R.id.dismiss).performClick();
        assertTrue(fromPush.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(fromPush).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushPostsNotificationOpeningTheMessage() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Toss tip");
        data.put("msg", "Back New Zealand");
        data.put("mediaType", "Image");
        data.put("mediaLink", stub.backendUrl() + "toss.png");
        // setupService creates the messaging service; the message carries only data fields.
        Robolectric.setupService(MohanFirebaseService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Toss tip", notification.extras.getString(Notification.EXTRA_TITLE));
        // The intent saved in the notification's PendingIntent; building the activity from it
        // checks that it carries the message.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        assertEquals("Back New Zealand", text(shown, R.id.notifimesg));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.imageView).getVisibility());
        // Without a mediaType the second notification, at index 1, still opens with the message
        // text.
        data.remove("mediaType");
        Robolectric.setupService(MohanFirebaseService.class).onMessageReceived(new RemoteMessage(data));
        open = shadowOf(shadowOf(manager).getAllNotifications().get(1).contentIntent).getSavedIntent();
        shown = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        assertEquals("Back New Zealand", text(shown, R.id.notifimesg));
    }
}
