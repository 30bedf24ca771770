package c.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for the billing library's PurchasesUpdatedListener. */
public interface l {
    void a(e_2 billingResult, List<Purchase> purchases);
}
