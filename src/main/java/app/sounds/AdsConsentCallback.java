/*
 * Starts mobile ads setup through AdmobMannager only when the activity's consent information
 * allows ad requests. The error argument is never read, so success and error calls behave the same
 * way.
 */
package app.sounds;

import trieu.phu.general.AdmobMannager;
import trieu.phu.tv.MainActivity;

public final class AdsConsentCallback implements c.c.b.d.b_2.a_2 {
    public final MainActivity activity;

    public AdsConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.c.b.d.e_2 error) {
        if (activity.consentInformation.canRequestAds()) {
            AdmobMannager.doMobileAdsInitialize(activity);
        }
    }
}
