// Stand-in for Firebase Realtime Database: one in-memory tree per database URL; listeners hear each write.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every database is a tree held only in this process: nothing persists or reaches a server, and
 * onCancelled is never called, whereas Firebase reports permission and network failures through
 * it.
 */
public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    /** The stored tree: a TreeMap per node (see Values), or a String, Long, Double or Boolean leaf. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("");
    }

    /**
     * Any string is accepted as a URL and simply names a separate tree, whereas Firebase rejects a
     * URL it cannot parse.
     */
    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase db = INSTANCES.get(url);
        if (db == null) {
            db = new FirebaseDatabase();
            INSTANCES.put(url, db);
        }
        return db;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    /** A copy of the value stored at path, or null. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    /** Stores a plain value (Values.toPlain) at path, null removing it, and tells the listeners whose view changed. */
    synchronized void write(List<String> path, Object plain) {
        List<Registration> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            if (related(registration.query.path, path)) {
                affected.add(registration);
                before.add(registration.query.view());
            }
        }
        root = Values.put(root, path, 0, plain);
        for (int i = 0; i < affected.size(); i++) {
            Registration registration = affected.get(i);
            Object after = registration.query.view();
            if (!Objects.equals(before.get(i), after)) {
                deliver(registration, before.get(i), after);
            }
        }
    }

    synchronized void add(Registration registration) {
        if (!registration.once) registrations.add(registration);
        deliver(registration, null, registration.query.view());
    }

    synchronized void remove(Query query, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener() == listener && registration.query.path.equals(query.path)) {
                registrations.remove(i);
            }
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** Real listeners run on the main thread; so do these, at once when the caller is on it. */
    private void deliver(Registration registration, Object before, Object after) {
        Runnable call = () -> registration.call(before, after);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        Object listener() {
            return valueListener != null ? valueListener : childListener;
        }

        void call(Object before, Object after) {
            DatabaseReference ref = query.getRef();
            if (valueListener != null) {
                valueListener.onDataChange(new DataSnapshot(ref, after));
                return;
            }
            Map<String, Object> old = Values.children(before);
            Map<String, Object> now = Values.children(after);
            for (Map.Entry<String, Object> entry : old.entrySet()) {
                if (!now.containsKey(entry.getKey())) {
                    childListener.onChildRemoved(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                if (!old.containsKey(entry.getKey())) {
                    childListener.onChildAdded(snapshot, previous);
                } else if (!Objects.equals(old.get(entry.getKey()), entry.getValue())) {
                    childListener.onChildChanged(snapshot, previous);
                }
                previous = entry.getKey();
            }
        }
    }

    static List<String> append(List<String> path, String... keys) {
        List<String> result = new ArrayList<>(path);
        result.addAll(Arrays.asList(keys));
        return result;
    }
}
