package c.b.a.a;

/** Stand-in for the billing library's PendingPurchasesParams; the stand-in client reads none of it. */
public final class i {
    public i(boolean oneTimeProducts, boolean prepaidPlans, Object unused) {
    }
}
