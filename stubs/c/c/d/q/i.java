package c.c.d.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database: one in-memory tree of maps per database URL, kept
 * for the life of the process. Child listeners are called on the main thread.
 */
public final class i {
    private static final Map<String, i> DATABASES = new HashMap<>();
    final Map<String, Object> root = new HashMap<>();
    final Map<String, List<b_2>> listeners = new HashMap<>();

    public static synchronized i a(String url) {
        return DATABASES.computeIfAbsent(url, u -> new i());
    }

    /** getReference */
    public DatabaseReference b(String path) {
        return new DatabaseReference(this, path);
    }

    List<b_2> listenersAt(String path) {
        return listeners.computeIfAbsent(path, p -> new ArrayList<>());
    }
}
