/*
 * Runnable that makes the static clsViewDialog.ll_buyitem2 view visible and gives it a new
 * BuyItem2Listener carrying the stored j value, replacing any earlier click listener. It changes
 * views, so it must run on the UI thread.
 */
package app.billing;

import android.view.View;

import c.b.a.a.j;

import trieu.phu.general.clsViewDialog;

public final class ShowBuyItem2 implements Runnable {

    public final clsViewDialog.BuyItem2Callback dialog;
    public final j params;

    public ShowBuyItem2(clsViewDialog.BuyItem2Callback dialog, j params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void run() {
        clsViewDialog.ll_buyitem2.setVisibility(View.VISIBLE);
        clsViewDialog.ll_buyitem2.setOnClickListener(new BuyItem2Listener(dialog, params));
    }
}
