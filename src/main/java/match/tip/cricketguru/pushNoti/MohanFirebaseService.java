/*
 * Turns each incoming Firebase data message into a system notification. The msg, title, mediaType
 * and mediaLink values are read from the data map, and a PendingIntent is built that opens
 * NotificationActivity with msg and both media values as extras. On Android O and later a
 * high-importance channel is registered before posting. Two static counters give each message its
 * own PendingIntent request code and its own notification ID, so a new message does not replace an
 * earlier one.
 */
package match.tip.cricketguru.pushNoti;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import match.tip.cricketguru.R;

public class MohanFirebaseService extends FirebaseMessagingService {
    NotificationManager mNotificationManager;
    NotificationCompat.Builder mNotifyBuilder;

    /**
     * Static, so it is shared by every service instance in the process and starts again at 9001
     * when the process restarts; incremented after each notify.
     */
    static int currentNotificationID = 9001;
    /**
     * Starts at 0 and grows by one per message, so each notification's PendingIntent is distinct
     * and FLAG_CANCEL_CURRENT does not cancel the intent of an earlier notification.
     */
    static int requestCode;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Any key missing from the data payload gives null, which is passed through to the
        // notification and the intent extras.
        Map<String, String> data = remoteMessage.getData();
        String msg = data.get("msg");
        String title = data.get("title");
        String mediaType = data.get("mediaType");
        String mediaLink = data.get("mediaLink");
        sendNotification1(msg, title,mediaType, mediaLink);

    }

    private void sendNotification1(String Message, String title,String mediaType,String mediaLink) {

        Intent i = new Intent(getApplicationContext(), NotificationActivity.class);
        i.putExtra("msg", Message);
        i.putExtra("mediaType", mediaType);
        i.putExtra("mediaLink", mediaLink);
        // NEW_TASK is required because the activity is started from a service context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, i, PendingIntent.FLAG_CANCEL_CURRENT);

        requestCode = requestCode + 1;

        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);


        NotificationChannel notificationChannel = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "my_channel_01";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            notificationChannel = new NotificationChannel(CHANNEL_ID, "UMB", importance);
        }

        // The fixed content text is a placeholder that setContentText(Message) overwrites before
        // the notification is built.
        mNotifyBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentText("You've received new message.")
                .setSmallIcon(R.drawable.cric_app_icon);

        mNotifyBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;


        mNotifyBuilder.setContentIntent(pendingIntent);



        // The channel must exist on O and later before a notification posted to it can appear;
        // re-creating a channel with the same ID does not change the importance already set for
        // it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "my_channel_01";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel1 = new NotificationChannel(CHANNEL_ID, "UMB", importance);
            notificationChannel1.canShowBadge();
            notificationChannel1.setShowBadge(true);
            mNotifyBuilder.setChannelId(CHANNEL_ID);
            mNotifyBuilder.setSmallIcon(R.drawable.cric_app_icon);
            mNotifyBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.cric_app_icon));
            mNotificationManager.createNotificationChannel(notificationChannel1);
        }

        // Uses the system default vibration, sound and lights.
        mNotifyBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);


// Set the content for Notification
        mNotifyBuilder.setContentText(Message);
// Disable Sticky Notification
        mNotifyBuilder.setAutoCancel(true);
// Send the notification
        mNotificationManager.notify(currentNotificationID, mNotifyBuilder.build());

        currentNotificationID = currentNotificationID + 1;

    }
}
