/*
 * Robolectric tests for ads. One checks that an unknown consent status still ends with ads allowed
 * and MobileAds initialized after start. The other checks that the rewarded-video button shows the
 * loading layout, then hides it once the main looper runs and adds one ruby.
 */
package trieu.phu.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;

import org.junit.Test;

public class AdsTest extends AppTestBase {

    @Test
    public void consentLeadsToAdsInitialisation() {
        // Both values are static, so they are reset here to keep earlier tests from deciding the
        // result.
        zza.zza(null).zzb().status = c.c.b.d.c_2.UNKNOWN;
        MobileAds.initialized = false;
        start(null);
        assertTrue(activity.consentInformation.canRequestAds());
        assertTrue(MobileAds.initialized);
    }

    @Test
    public void theRewardedVideoAddsRubies() {
        start(null).findViewById(R.id.btn_free).performClick();
        dialog().findViewById(R.id.tv_dialog_rewad_viewvideo_king).performClick();
        assertFalse(dialog().isShowing());
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        idle(0);
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals(1, activity.prefs.getInt("ruby", 0));
        assertEquals("1", activity.rubyText.getText().toString());
    }
}
