package com.google.android.gms.internal.consent_sdk;

import c.c.b.d.b_2;

/** Stand-in for the consent SDK's form loader: the in-memory form always loads, so it is shown. */
public final class zzbn {
    public void zzb(zzbl form, b_2.a_2 onFailure) {
        form.show();
    }
}
