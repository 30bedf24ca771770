package c.b.a.a;

/** Stand-in for the billing library's table of BillingResults, by response code. */
public final class b0 {
    public static final e_2 b = new e_2(3);
    public static final e_2 c = new e_2(5);
    public static final e_2 f = new e_2(0);
    public static final e_2 g = new e_2(-1);
    public static final e_2 USER_CANCELED = new e_2(1);
}
