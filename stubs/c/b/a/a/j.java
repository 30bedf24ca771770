package c.b.a.a;

/** Stand-in for the billing library's ProductDetails. */
public final class j {
    public final String productId;

    public j(String productId) {
        this.productId = productId;
    }
}
