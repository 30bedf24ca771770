package c.c.d.q;

import java.util.AbstractMap;
import java.util.Map;

/** Stand-in for the Realtime Database's DataSnapshot: a.c_4 is the child's key and stored value. */
public final class c_2 {
    public final Node a;

    c_2(String key, Object value) {
        this.a = new Node(new AbstractMap.SimpleImmutableEntry<>(key, value));
    }

    public static final class Node {
        public final Map.Entry<String, Object> c_4;

        Node(Map.Entry<String, Object> c_4) {
            this.c_4 = c_4;
        }
    }
}
