package app.obvilin.core;

import java.util.HashMap;
import java.util.Map;

/** Values that fragments keep across their own re-creation, per fragment name and key. */
public class FragCache {
    private static final Map<String, Object> values = new HashMap<>();

    /** Keeps value under fragment/key; a null value removes the entry. */
    public static synchronized void put(String fragment, String key, Object value) {
        // Names are joined with "/", so ("a/b", "c") and ("a", "b/c") share one entry.
        String k = fragment + "/" + key;
        if (value == null) {
            values.remove(k);
        } else {
            values.put(k, value);
        }
    }
}
