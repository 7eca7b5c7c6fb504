/*
 * Extends SharedInstance to get the FirebaseDatabase for a given URL.
 */
package app.database

import app.shared.SharedInstance
import com.google.firebase.database.FirebaseDatabase

fun SharedInstance.database(url: String): FirebaseDatabase {
    val db = FirebaseDatabase.getInstance(url)
    return db
}
