/*
 * Turns an incoming message into a high-priority notification that opens MainActivity when tapped.
 * The title and body come from remoteMessage.x() and are used both for the collapsed text and for
 * the expanded big-text style. The notification uses channel "trieuphutv" and notification id 0,
 * which ScheduleBroadcast also uses, so the latest notification from either one replaces the
 * other.
 */
package trieu.phu.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import c.c.d.a0.o0;

import com.google.firebase.messaging.FirebaseMessagingService;

import trieu.phu.tv.MainActivity;
import trieu.phu.tv.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public NotificationManager notificationManager;
    @Override
    public void e(o0 remoteMessage) {
        // These two reads sit outside the try block, so any exception they raise is not caught by
        // the handler below.
        String messageBody = remoteMessage.x().b;
        // Appending "" turns a null title into the text "null" instead of passing null on.
        String messageTitle = remoteMessage.x().a + "";
        // Any exception while building or posting is swallowed by the empty catch, so in that case
        // no notification appears and nothing is logged.
        try {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "trieuphutv");
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            PendingIntent pendingIntent;
            // From Android 12 (API 31) a PendingIntent must state whether it is mutable, so
            // FLAG_MUTABLE is passed there; older versions get no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent =  PendingIntent.getActivity(this, 0, intent, 0);
            }

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageBody + "");
            bigTextStyle.setBigContentTitle(messageTitle + "");
            bigTextStyle.setSummaryText("Đọc Câu Hỏi");

            notificationBuilder.setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_new);
            notificationBuilder.setContentTitle(messageTitle + "");
            notificationBuilder.setContentText(messageBody + "");

            notificationBuilder.setPriority(4);
            notificationBuilder.setStyle(bigTextStyle);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8 (API 26). Creating a channel whose
            // id already exists is allowed, and the builder's channel id must match it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = new NotificationChannel("trieuphutv"
                        , "Channel human readable title"
                        , NotificationManager.IMPORTANCE_HIGH);

                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder.setChannelId("trieuphutv");

            }
            // Because the id is fixed at 0, each new notification replaces the previous one
            // instead of stacking.
            notificationManager.notify(0, notificationBuilder.build());
            stopSelf();
        } catch (Exception e) {
        }
    }

}
