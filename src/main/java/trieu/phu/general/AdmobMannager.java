/*
 * Links rewarded video ads to the ruby count. doCallBackRewad_Video stores a listener in the
 * shared static field, and that listener passes the earned amount to MainActivity.showRubyReward.
 * doShow_Rewad_Video shows the loading screen, loads an ad and hands it that stored listener, so
 * the callback must be set first.
 */
package trieu.phu.general;

import android.view.View;

import com.google.android.gms.ads.MobileAds;

import trieu.phu.tv.MainActivity;

public class AdmobMannager {

    /**
     * Shared by both methods and null until doCallBackRewad_Video runs.
     */
    public static MobileAds.RewardListener rewardListener;

    public static void doMobileAdsInitialize(MainActivity activity) {
        MobileAds.initialize(activity);
    }

    // thưởng ruby khi xem hết video
    public static void doCallBackRewad_Video(final MainActivity activity) {
        rewardListener = new MobileAds.RewardListener() {
            @Override
            public void onUserEarnedReward(int amount) {
                activity.showRubyReward(amount);
            }
        };
    }

    // hiện màn chờ trong khi tải video, rồi chiếu video
    public static void doShow_Rewad_Video(final MainActivity activity) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        MobileAds.RewardedAd.load(activity, new MobileAds.LoadCallback() {
            @Override
            public void onAdLoaded(MobileAds.RewardedAd ad) {
                activity.loadingLayout.setVisibility(View.GONE);
                ad.show(rewardListener);
            }
        });
    }
}
