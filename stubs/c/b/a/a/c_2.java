package c.b.a.a;

/** Stand-in for the billing library's BillingClientStateListener: a is onBillingSetupFinished. */
public interface c_2 {
    void a(e_2 billingResult);
}
