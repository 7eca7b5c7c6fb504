/*
 * Gives access to the Firebase Realtime Database instances. Each getter calls `getInstance` with a
 * fixed URL on every access. `alphaUrl` returns only a URL string, not a database.
 */
package app.util

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class FirebaseDatabaseRefs {
    companion object {
        val prodRef: FirebaseDatabase
            get() {
                val database = FirebaseDatabase.getInstance("https://primary-db.example/")
                return database
            }
        val pollRef: DatabaseReference
            get() {
                return FirebaseDatabase.getInstance("https://votes-db.example/").reference
            }
        val alphaUrl: String
            get() = "https://preview-db.example/"
    }
}
