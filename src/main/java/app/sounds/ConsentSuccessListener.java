/*
 * Runs after consent information updates successfully and passes control to AdsConsentCallback,
 * either right away or through the consent step on the else branch. Both branches end in the same
 * callback, which checks the activity's consent state again before starting ads.
 */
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
        AdsConsentCallback callback = new AdsConsentCallback(activity);

        // Ads can start right away when consent allows it, otherwise the consent form is shown first
        if (zza.zza(activity).zzb().canRequestAds()) {
            // Null is passed as the error, which AdsConsentCallback never reads.
            callback.a(null);
        } else {
            zzbn consentService = zza.zza(activity).zzc();
            zzcr.zza();
            // The method reference callback::a is given as the second argument, so that completion
            // path also lands in the same callback.
            consentService.zzb(new zzbl(activity, callback), callback::a);
        }
    }
}
