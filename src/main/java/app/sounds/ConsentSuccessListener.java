package app.sounds;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import trieu.phu.tv.MainActivity;

public final class ConsentSuccessListener implements c.c.b.d.c_2.b_2 {
    public final MainActivity activity;

    public ConsentSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = this.activity;

        AdsConsentCallback callback = new AdsConsentCallback(mainActivity);
        c.c.b.d.b_2.a_2 listener = callback;

        // Ads can start right away when consent allows it, otherwise the consent form is shown first
        if (zza.zza(mainActivity).zzb().canRequestAds()) {
            callback.a(null);
        } else {
            zzbn consentService = zza.zza(mainActivity).zzc();
            zzcr.zza();
            consentService.zzb(new zzbl(mainActivity, callback), listener::a);
        }
    }
}
