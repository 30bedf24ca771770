/*
 * Runnable that makes the static clsViewDialog.ll_buyitem3 view visible and gives it a new
 * BuyItem3Listener carrying the stored j value, replacing any earlier click listener. It changes
 * views, so it must run on the UI thread.
 */
package app.billing;

import android.view.View;

import c.b.a.a.j;

import trieu.phu.general.clsViewDialog;

public final class ShowBuyItem3 implements Runnable {

    public final clsViewDialog.BuyItem3Callback dialog;
    public final j params;

    public ShowBuyItem3(clsViewDialog.BuyItem3Callback dialog, j params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void run() {
        clsViewDialog.ll_buyitem3.setVisibility(View.VISIBLE);
        clsViewDialog.ll_buyitem3.setOnClickListener(new BuyItem3Listener(dialog, params));
    }
}
