package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK: initialising it, and a rewarded video that loads on the main
 * thread and, once shown, reports its reward: the system property ads_reward, 1 when unset, as an
 * ad unit's reward is by default.
 */
public final class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public interface RewardListener {
        void onUserEarnedReward(int amount);
    }

    public interface LoadCallback {
        void onAdLoaded(RewardedAd ad);
    }

    public static final class RewardedAd {
        public static void load(Context context, LoadCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
        }

        public void show(RewardListener listener) {
            listener.onUserEarnedReward(Integer.getInteger("ads_reward", 1));
        }
    }
}
