package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for the billing library's logger: zzj logs information, zzk a warning. */
public final class zzb {
    public static void zzj(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }
}
