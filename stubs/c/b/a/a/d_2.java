/*
 * Builds parameters unchecked; the library's builders reject missing product details.
 */
package c.b.a.a;

import java.util.List;

/** Stand-in for the billing library's BillingFlowParams and its builders. */
public final class d_2 {
    public final List<b_2> products;

    d_2(List<b_2> products) {
        this.products = products;
    }

    public static final class a_2 {
        private List<b_2> products;

        public void b(List<b_2> products) {
            this.products = products;
        }

        public d_2 a() {
            return new d_2(products);
        }
    }

    public static final class b_2 {
        public final j details;

        b_2(j details) {
            this.details = details;
        }

        public static final class a_2 {
            private j details;

            public void b(j details) {
                this.details = details;
            }

            public b_2 a() {
                return new b_2(details);
            }
        }
    }
}
