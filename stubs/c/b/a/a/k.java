package c.b.a.a;

import java.util.List;

/** Stand-in for the billing library's ProductDetailsResponseListener. */
public interface k {
    void a(e_2 billingResult, List<j> productDetailsList);
}
