package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import c.c.b.d.b_2;
import c.c.b.d.c_2;

/** Stand-in for the consent form shown over an activity: the player consents, then it is dismissed. */
public final class zzbl {
    private final Activity activity;
    private final b_2.a_2 onDismissed;

    public zzbl(Activity activity, b_2.a_2 onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    void show() {
        zza.zza(activity).zzb().status = c_2.OBTAINED;
        onDismissed.a(null);
    }
}
