package c.b.a.a;

/** Stand-in for the billing library's BillingResult: a is the response code (0 OK). */
public final class e_2 {
    public final int a;

    public e_2(int a) {
        this.a = a;
    }
}
