// Stand-in for Firebase Realtime Database: a read of one path of the in-memory tree, optionally its last n children.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * get() answers from the in-memory tree at once, whereas Firebase asks the server.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final int limitToLast;

    Query(FirebaseDatabase database, List<String> path, int limitToLast) {
        this.database = database;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    /** What this query sees now. */
    Object view() {
        Object value = database.read(path);
        if (limitToLast <= 0 || !(value instanceof Map)) return value;
        Map<String, Object> children = Values.children(value);
        Map<String, Object> last = new TreeMap<>(Values.KEY_ORDER);
        int skip = children.size() - limitToLast;
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            if (skip-- > 0) continue;
            last.put(entry.getKey(), entry.getValue());
        }
        return last;
    }

    /**
     * A limit of zero or less gives an unlimited query here, whereas Firebase throws
     * IllegalArgumentException.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** Nothing is cached apart from the tree itself. */
    public void keepSynced(boolean keepSynced) {
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getRef(), view()));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.add(new FirebaseDatabase.Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.add(new FirebaseDatabase.Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.add(new FirebaseDatabase.Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.remove(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.remove(this, listener);
    }
}
