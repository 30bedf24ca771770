/*
 * Runnable that makes the static clsViewDialog.ll_buyitem1 view visible and gives it a new
 * BuyItem1Listener carrying the stored j value, replacing any earlier click listener. It changes
 * views, so it must run on the UI thread.
 */
package app.billing;

import android.view.View;

import c.b.a.a.j;

import trieu.phu.general.clsViewDialog;

public final class ShowBuyItem1 implements Runnable {

    public final clsViewDialog.BuyItem1Callback dialog;
    public final j params;

    public ShowBuyItem1(clsViewDialog.BuyItem1Callback dialog, j params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void run() {
        clsViewDialog.ll_buyitem1.setVisibility(View.VISIBLE);
        clsViewDialog.ll_buyitem1.setOnClickListener(new BuyItem1Listener(dialog, params));
    }
}
