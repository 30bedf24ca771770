package c.b.a.a;

import android.app.Activity;

/** Stand-in for the billing library's BillingClient: the calls that the app makes on it. */
public abstract class a_2 {
    /** consumeAsync */
    public abstract void a(f_2 params, g_2 listener);

    /** isReady */
    public abstract boolean b();

    /** launchBillingFlow */
    public abstract e_2 c(Activity activity, d_2 params);

    /** queryProductDetailsAsync */
    public abstract void d(m params, k listener);
}
