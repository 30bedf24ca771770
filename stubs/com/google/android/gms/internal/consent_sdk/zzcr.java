package com.google.android.gms.internal.consent_sdk;

/** Stand-in for the consent SDK's start-up hook; the in-memory stand-in has nothing to prepare. */
public final class zzcr {
    public static void zza() {
    }
}
