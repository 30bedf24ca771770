package c.b.a.a;

import java.util.List;

/** Stand-in for the billing library's QueryProductDetailsParams and its builders. */
public final class m {
    public final List<b_2> a;

    public m(a_2 builder) {
        this.a = builder.products;
    }

    public static final class a_2 {
        private List<b_2> products;

        public void a(List<b_2> products) {
            this.products = products;
        }
    }

    /** A product: a is its id, b its type. */
    public static final class b_2 {
        public final String a, b;

        b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }

        public static final class a_2 {
            public String a, b;

            public b_2 a() {
                return new b_2(a, b);
            }
        }
    }
}
