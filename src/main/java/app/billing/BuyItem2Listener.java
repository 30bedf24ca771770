/*
 * Click listener that, on every click, wraps the stored j value in a d_2.b_2 through its builder
 * and puts that in a one-element ImmutableList. It builds a d_2 from the list and passes it, with
 * clsViewDialog.mActivity, to clsViewDialog.billingClient.c.
 */
package app.billing;

import android.view.View;

import c.b.a.a.d_2;
import c.b.a.a.j;

import com.google.common.collect.ImmutableList;

import trieu.phu.general.clsViewDialog;

public class BuyItem2Listener implements View.OnClickListener {

    public final j params;

    public BuyItem2Listener(clsViewDialog.BuyItem2Callback dialog, j params) {
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        d_2.a_2 flowBuilder = new d_2.a_2();
        d_2.b_2.a_2 productBuilder = new d_2.b_2.a_2();
        productBuilder.b(params);
        d_2.b_2 productParams = productBuilder.a();
        flowBuilder.b(ImmutableList.of(productParams));
        d_2 flowParams = flowBuilder.a();
        clsViewDialog.billingClient.c(clsViewDialog.mActivity, flowParams);
    }
}
