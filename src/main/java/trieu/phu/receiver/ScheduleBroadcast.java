/*
 * Shows a scheduled question as a notification. The question comes from the "cauhoidiemdanh"
 * intent extra as one '^'-separated string: element 1 becomes the title and elements 2 to 5 become
 * the answer line. The same raw string is put on the MainActivity intent, so tapping the
 * notification hands the question to the activity. The receiver shares channel "trieuphutv" and
 * notification id 0 with MyFirebaseMessagingService.
 */
package trieu.phu.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import trieu.phu.tv.MainActivity;
import trieu.phu.tv.R;

public class ScheduleBroadcast extends BroadcastReceiver {
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is missing, split throws inside the try and nothing is shown. The split
        // needs at least six elements, and element 0 is ignored. For example, "x^Q^a^b^c" yields
        // five elements, so reading [5] throws and no notification appears. "x^Q^a^b^c^" also
        // yields five, because split drops trailing empty strings.
        String cauhoidiemdanh = intent.getStringExtra("cauhoidiemdanh");
        try {
            // '^'-separated: [1] is the question, [2]..[5] the answers A..D
            String[] mang_cauhoidb = cauhoidiemdanh.split("\\^");
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), "trieuphutv");
            Intent notificationIntent = new Intent(context.getApplicationContext(), MainActivity.class);
            notificationIntent.putExtra("cauhoidiemdanh", cauhoidiemdanh);
            // PendingIntent matching ignores extras but compares the action. A unique timestamp
            // action stops Android from reusing an earlier PendingIntent with request code 0 that
            // would carry an old question string.
            notificationIntent.setAction(Long.toString(System.currentTimeMillis()));

            PendingIntent pendingIntent;
            // API 31 and later require an explicit mutability flag; earlier versions are given 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent =  PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent =  PendingIntent.getActivity(context, 0, notificationIntent, 0);
            }

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // The four answers are joined with tabs on one line; the same text is used as the
            // collapsed content text below.
            bigTextStyle.bigText("A: " + mang_cauhoidb[2] + "\tB: " + mang_cauhoidb[3] + "\tC: " + mang_cauhoidb[4] + "\tD: " + mang_cauhoidb[5] + "");
            bigTextStyle.setBigContentTitle(mang_cauhoidb[1] + "");
            bigTextStyle.setSummaryText("Giáo Sư Xoay");

            notificationBuilder.setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_new);
            notificationBuilder.setContentTitle(mang_cauhoidb[1] + "");

            notificationBuilder.setContentText("A: " + mang_cauhoidb[2] + "\tB: " + mang_cauhoidb[3] + "\tC: " + mang_cauhoidb[4] + "\tD: " + mang_cauhoidb[5] + "");

            notificationBuilder.setPriority(4);
            notificationBuilder.setStyle(bigTextStyle);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = new NotificationChannel("trieuphutv"
                        , "Channel human readable title"
                        , NotificationManager.IMPORTANCE_HIGH);

                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder.setChannelId("trieuphutv");

            }
            // The fixed id 0 makes each scheduled question replace the one shown before it.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
        }
    }

}
