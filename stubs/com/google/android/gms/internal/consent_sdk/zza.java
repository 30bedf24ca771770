package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import c.c.b.d.c_2;

/** Stand-in for the consent SDK's holder: zzb() is the consent information, zzc() the form loader. */
public final class zza {
    private static final zza INSTANCE = new zza();
    private final c_2 information = new c_2();
    private final zzbn forms = new zzbn();

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public c_2 zzb() {
        return information;
    }

    public zzbn zzc() {
        return forms;
    }
}
