// Stand-in for Firebase Realtime Database: hears the whole value at a path on attach and after each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
