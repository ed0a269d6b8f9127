/*
 * Stand-in for Parse queries over ParseObject's in-memory tables: equality constraints only, and
 * the callback is answered at once with the matching objects.
 */
package com.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseQuery<T extends ParseObject> {
    private final String className;
    private final Map<String, Object> constraints = new HashMap<>();

    private ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<T>(className);
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        constraints.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(FindCallback<T> callback) {
        List<T> found = new ArrayList<>();
        synchronized (ParseObject.TABLES) {
            List<ParseObject> table = ParseObject.TABLES.get(className);
            if (table != null) {
                for (ParseObject object : table) {
                    boolean matches = true;
                    for (Map.Entry<String, Object> constraint : constraints.entrySet()) {
                        matches &= constraint.getValue().equals(object.get(constraint.getKey()));
                    }
                    if (matches) {
                        found.add((T) object);
                    }
                }
            }
        }
        // Unlike Parse, which answers later on the main thread and returns at most 100 objects by
        // default, this stub calls back before returning, with every match and a null exception.
        callback.done(found, null);
    }
}
