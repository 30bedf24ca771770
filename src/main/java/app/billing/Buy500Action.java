/*
 * Runnable singleton that casts clsViewDialog.mActivity to MainActivity and calls
 * showRubyReward(500), then saveRemoveAdsFlag(10), then logPurchase with 50000.0 VND and sku500.
 */
package app.billing;

import trieu.phu.general.clsViewDialog;
import trieu.phu.tv.MainActivity;

public final class Buy500Action implements Runnable {
    public static final Buy500Action INSTANCE = new Buy500Action();

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) clsViewDialog.mActivity;
        activity.showRubyReward(500);
        activity.saveRemoveAdsFlag(10);
        activity.logPurchase(50000.0, "VND", clsViewDialog.sku500, "500_Ruby");
    }
}
