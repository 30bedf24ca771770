package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.c.d.a0.o0;

/** Stand-in for Firebase Messaging's service: a started intent's extras arrive as a message in e(o0). */
public abstract class FirebaseMessagingService extends Service {
    /** onMessageReceived */
    public void e(o0 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        e(new o0(intent.getExtras()));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
