/*
 * Stand-in for Firebase Realtime Database, a cloud service: a tree kept in memory, where a
 * reference names a path and setValue stores the value there and completes its task.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final Map<String, Object> root = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    public class DatabaseReference {
        private final String path;

        DatabaseReference(String path) {
            this.path = path;
        }

        public DatabaseReference child(String name) {
            return new DatabaseReference(path + "/" + name);
        }

        @SuppressWarnings("unchecked")
        public Task<Void> setValue(Object value) {
            String[] keys = path.split("/");
            Map<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    node.put(keys[i], next = new HashMap<String, Object>());
                }
                node = (Map<String, Object>) next;
            }
            node.put(keys[keys.length - 1], value);
            return new Task<>(null, null);
        }

        /** The value stored at this path, or null; what the database's console shows. */
        public Object getValue() {
            Object node = root;
            for (String key : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return node;
        }
    }
}
