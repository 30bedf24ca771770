/*
 * Runnable singleton that casts clsViewDialog.mActivity to MainActivity and calls
 * showRubyReward(1200), then saveRemoveAdsFlag(10), then logPurchase with 99000.0 VND and sku1200.
 */
package app.billing;

import trieu.phu.general.clsViewDialog;
import trieu.phu.tv.MainActivity;

public final class Buy1200Action implements Runnable {
    public static final Buy1200Action INSTANCE = new Buy1200Action();

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) clsViewDialog.mActivity;
        activity.showRubyReward(1200);
        activity.saveRemoveAdsFlag(10);
        activity.logPurchase(99000.0, "VND", clsViewDialog.sku1200, "1200_Ruby");
    }
}
