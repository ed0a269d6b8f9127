/*
 * Stand-in for Parse's object store: one in-memory table per class name for the process, so that
 * a ParseQuery finds what was saved with saveInBackground.
 */
package com.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseObject {
    static final Map<String, List<ParseObject>> TABLES = new HashMap<>();

    final String className;
    private final Map<String, Object> values = new HashMap<>();

    public ParseObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void saveInBackground() {
        synchronized (TABLES) {
            List<ParseObject> table = TABLES.get(className);
            if (table == null) {
                table = new ArrayList<>();
                TABLES.put(className, table);
            }
            if (!table.contains(this)) {
                table.add(this);
            }
        }
    }
}
