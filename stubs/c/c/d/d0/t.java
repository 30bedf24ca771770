package c.c.d.d0;

/**
 * Stand-in for Firebase Storage. The bucket is a local folder named by the system property
 * storage_bucket; with none set, every download fails.
 */
public final class t {
    private static final t INSTANCE = new t();

    public static t a() {
        return INSTANCE;
    }

    /** The bucket's root reference. */
    public y c() {
        return new y(System.getProperty("storage_bucket", ""), "");
    }
}
