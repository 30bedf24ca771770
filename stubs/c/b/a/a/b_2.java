package c.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing library's client. It talks to no store: it is ready only while a Play
 * Store billing service is bound (a test binds one), it lists the products that it is asked for,
 * it consumes while bound, and every purchase flow ends as cancelled by the user, so nothing is
 * ever paid.
 */
public class b_2 extends a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "stand-in";
    public final Context e;
    public x h;
    public IBinder service;
    private final l purchasesListener;

    public b_2(i params, Context context, l listener) {
        this.e = context;
        this.purchasesListener = listener;
    }

    public b_2(String version, i params, Context context) {
        this(params, context, null);
    }

    @Override
    public void a(f_2 params, g_2 listener) {
        listener.a(b() ? b0.f : b0.g, params.a);
    }

    @Override
    public boolean b() {
        return a == 2 && service != null;
    }

    @Override
    public e_2 c(Activity activity, d_2 params) {
        e_2 result = b() ? b0.USER_CANCELED : b0.g;
        if (purchasesListener != null) {
            purchasesListener.a(result, null);
        }
        return result;
    }

    @Override
    public void d(m params, k listener) {
        List<j> details = new ArrayList<>();
        if (b()) {
            for (m.b_2 product : params.a) {
                details.add(new j(product.a));
            }
        }
        listener.a(b() ? b0.f : b0.g, details);
    }

    /** Logs a failed step. */
    public void k(String event) {
        Log.w("BillingClient", event);
    }

    /** Logs a successful step. */
    public void l(String event) {
        Log.i("BillingClient", event);
    }
}
