package c.b.a.a;

/** Stand-in for the billing library's log events: a failed or a successful step of an operation. */
public final class z {
    public static String a(int reason, int operation, e_2 result) {
        return "operation " + operation + " failed (" + reason + "), response " + result.a;
    }

    public static String b(int operation) {
        return "operation " + operation + " succeeded";
    }
}
