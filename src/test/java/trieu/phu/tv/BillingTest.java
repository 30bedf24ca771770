/*
 * Checks in-app purchases. With no store service the buy dialog hides its item rows, and after the
 * Play Store billing service is registered they show. A delivered purchase of sku500 then adds 500
 * rubies and sets removeads to 10, while a second delivery with purchase state 4 leaves the stored
 * rubies unchanged.
 */
package trieu.phu.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.Test;

import c.b.a.a.e_2;
import trieu.phu.general.clsViewDialog;

public class BillingTest extends AppTestBase {

    /**
     * Hands the purchase listener a single purchase built from JSON with the given product id and
     * state, then runs posted UI work.
     */
    private static void deliver(String sku, int state) throws Exception {
        clsViewDialog.purchaseUpdateListener.a(new e_2(0), Collections.singletonList(new Purchase(
                "{\"productIds\":[\"" + sku + "\"],\"purchaseToken\":\"token\",\"purchaseState\":" + state + "}")));
        idle(0);
    }

    @Test
    public void rubiesShowOnlyWithAStoreAndADeliveredPurchaseIsConsumedAndRewarded() throws Exception {
        start(null).findViewById(R.id.btn_buy).performClick();
        // Before any store is registered, the first item row is hidden.
        assertEquals(View.GONE, clsViewDialog.ll_buyitem1.getVisibility());
        click(R.id.iv_buyitem_close_xb);

        ServiceInfo store = new ServiceInfo();
        store.packageName = "com.android.vending";
        store.name = "com.android.vending.billing.InAppBillingService";
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = store;
        // Resolving the bind intent and binding the service lets the billing client find the store
        // and connect.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(store.packageName), info);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(store.packageName, store.name), new Binder());
        activity.findViewById(R.id.btn_buy).performClick();
        idle(0);
        for (View row : new View[]{clsViewDialog.ll_buyitem1, clsViewDialog.ll_buyitem2, clsViewDialog.ll_buyitem3}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        clsViewDialog.ll_buyitem3.performClick();
        // Tapping an item alone stores removeads 0 and grants no rubies; the reward waits for a
        // delivered purchase.
        assertEquals(0, activity.prefs.getInt("removeads", -1));
        assertEquals(0, activity.rubyCount);

        deliver(clsViewDialog.sku500, 1);
        assertEquals(500, activity.rubyCount);
        assertEquals(10, activity.prefs.getInt("removeads", -1));
        deliver(clsViewDialog.sku1200, 4);
        assertEquals(500, activity.prefs.getInt("ruby", 0));
    }
}
