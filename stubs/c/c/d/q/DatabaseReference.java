/*
 * Walks paths in the shared in-memory tree, creating nodes on write, and posts child-added or
 * child-changed callbacks to listeners on the main thread.
 */
package c.c.d.q;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import c.c.d.q.t.z0.p.a_2;

/** Stand-in for a Firebase Realtime Database reference: a path in the database's in-memory tree. */
public final class DatabaseReference {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final i database;
    private final String path;

    DatabaseReference(i database, String path) {
        this.database = database;
        this.path = path;
    }

    /** child */
    public DatabaseReference b(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    /** addChildEventListener: the listener gets every child there now, in key order, and each one added later. */
    public void a(final b_2 listener) {
        database.listenersAt(path).add(listener);
        String previous = null;
        for (Map.Entry<String, Object> child : new TreeMap<>(node(path, false)).entrySet()) {
            final c_2 snapshot = new c_2(child.getKey(), child.getValue());
            final String before = previous;
            MAIN.post(() -> listener.d(snapshot, before));
            previous = child.getKey();
        }
    }

    /** removeEventListener */
    public void c(b_2 listener) {
        database.listenersAt(path).remove(listener);
    }

    /** Stores a bean, by its getters, at this path and tells the parent's listeners. */
    public void setValue(Object value) {
        int cut = path.lastIndexOf('/');
        String parent = path.substring(0, cut), key = path.substring(cut + 1);
        Map<String, Object> stored = a_2.convertToPlainJavaTypes(value);
        boolean added = node(parent, true).put(key, stored) == null;
        final c_2 snapshot = new c_2(key, stored);
        for (final b_2 listener : database.listenersAt(parent)) {
            MAIN.post(() -> {
                if (added) {
                    // Firebase passes the previous sibling's key here; this stub always passes
                    // null.
                    listener.d(snapshot, null);
                } else {
                    listener.b(snapshot, null);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> node(String at, boolean create) {
        Map<String, Object> node = database.root;
        for (String name : at.split("/")) {
            Object child = node.get(name);
            if (!(child instanceof Map)) {
                if (!create) {
                    return new HashMap<>();
                }
                child = new HashMap<String, Object>();
                node.put(name, child);
            }
            node = (Map<String, Object>) child;
        }
        return node;
    }
}
