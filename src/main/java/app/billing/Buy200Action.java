/*
 * Runnable singleton that casts clsViewDialog.mActivity to MainActivity and calls
 * showRubyReward(200), then logPurchase with 30000.0 VND and clsViewDialog.sku200.
 */
package app.billing;

import trieu.phu.general.clsViewDialog;
import trieu.phu.tv.MainActivity;

public final class Buy200Action implements Runnable {

    public static final Buy200Action INSTANCE = new Buy200Action();

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) clsViewDialog.mActivity;
        activity.showRubyReward(200);
        activity.logPurchase(30000.0, "VND", clsViewDialog.sku200, "200_Ruby");
    }
}
