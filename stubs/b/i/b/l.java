package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Stand-in for NotificationCompat.Builder, handing on to android.app.Notification.Builder. */
public class l {
    public PendingIntent g;
    public int j;
    public String q;
    public Notification s = new Notification();
    private final Context context;
    private CharSequence title, text;
    private boolean autoCancel;
    private k style;

    public l(Context context, String channelId) {
        this.context = context;
        this.q = channelId;
    }

    /** Cuts a text to the length a notification keeps. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** setAutoCancel */
    public l c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** setContentText */
    public l d(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /** setContentTitle */
    public l e(CharSequence title) {
        this.title = b(title);
        return this;
    }

    /** setStyle */
    public l g(k style) {
        this.style = style;
        return this;
    }

    /** build */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, q)
                .setSmallIcon(s.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setAutoCancel(autoCancel)
                .setPriority(j);
        if (style != null) {
            Notification.BigTextStyle big = new Notification.BigTextStyle().setBigContentTitle(style.b_4).bigText(style.bigText);
            if (style.d) {
                big.setSummaryText(style.c);
            }
            builder.setStyle(big);
        }
        return builder.build();
    }
}
