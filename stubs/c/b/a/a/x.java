package c.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for the billing library's connection to the Play Store billing service. */
public final class x implements ServiceConnection {
    private final b_2 client;
    private final c_2 listener;

    public x(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.service = service;
        client.a = 2;
        listener.a(b0.f);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // No listener call here, unlike the library, which reports disconnects.
        client.service = null;
        client.a = 0;
    }
}
