package trieu.phu.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import b.i.b.k;
import b.i.b.l;

import trieu.phu.tv.MainActivity;
import trieu.phu.tv.R;

public class ScheduleBroadcast extends BroadcastReceiver {
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String cauhoidiemdanh = intent.getStringExtra("cauhoidiemdanh");
        // A null extra, or fewer than six parts, throws in this block; the catch drops it and no
        // notification appears.
        try {
            // '^'-separated: [1] is the question, [2]..[5] the answers A..D
            String[] mang_cauhoidb = cauhoidiemdanh.split("\\^");
            l notificationBuilder = new l(context.getApplicationContext(), "trieuphutv");
            Intent notificationIntent = new Intent(context.getApplicationContext(), MainActivity.class);
            notificationIntent.putExtra("cauhoidiemdanh", cauhoidiemdanh);
            // A unique action keeps each intent distinct under Intent.filterEquals, which ignores
            // extras. Without it, the PendingIntent for request code 0 could be reused with an
            // earlier question's extra.
            notificationIntent.setAction(Long.toString(System.currentTimeMillis()));

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent =  PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent =  PendingIntent.getActivity(context, 0, notificationIntent, 0);
            }

            k bigPictureStyle = new k();
            bigPictureStyle.d("A: " + mang_cauhoidb[2] + "\tB: " + mang_cauhoidb[3] + "\tC: " + mang_cauhoidb[4] + "\tD: " + mang_cauhoidb[5] + "");
            bigPictureStyle.b_4 = l.b(mang_cauhoidb[1] + "");
            bigPictureStyle.c = l.b("Giáo Sư Xoay");
            bigPictureStyle.d = true;

            notificationBuilder.c(true)
                    .g = pendingIntent;

            notificationBuilder.s.icon = R.drawable.ic_launcher_new;
            notificationBuilder.e(mang_cauhoidb[1] + "");

            notificationBuilder.d("A: " + mang_cauhoidb[2] + "\tB: " + mang_cauhoidb[3] + "\tC: " + mang_cauhoidb[4] + "\tD: " + mang_cauhoidb[5] + "");

            notificationBuilder.j = 4;
            notificationBuilder.g(bigPictureStyle);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = new NotificationChannel("trieuphutv"
                        , "Channel human readable title"
                        , NotificationManager.IMPORTANCE_HIGH);

                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder.q = "trieuphutv";

            }
            // Id 0 replaces any notification this app already shows under that id, including one
            // from MyFirebaseMessagingService.
            notificationManager.notify(0, notificationBuilder.a());
        } catch (Exception e) {
        }
    }

}
