package c.b.a.a;

/** Stand-in for the billing library's ConsumeParams: a is the purchase token. */
public final class f_2 {
    public String a;
}
