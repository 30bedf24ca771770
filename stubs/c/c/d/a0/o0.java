package c.c.d.a0;

import android.os.Bundle;

/** Stand-in for Firebase Messaging's RemoteMessage, read from the extras that carry it. */
public final class o0 {
    private final Bundle extras;

    public o0(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    /** getNotification */
    public Notification x() {
        return new Notification(extras.getString("gcm.notification.title"), extras.getString("gcm.notification.body"));
    }

    /** The message's notification: a is its title, b its body. */
    public static final class Notification {
        public final String a, b;

        Notification(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
