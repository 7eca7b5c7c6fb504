package app.firebase

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import app.util.FirebaseDatabaseRefs

/**
 * The app's access to the realtime database (live chat rooms, live-class polls): the root
 * reference, and listeners attached to and removed from a path.
 */
class FirebaseUtil {

    fun addValueEventListener(ref: Query, listener: ValueEventListener) {
        ref.addValueEventListener(listener)
    }

    fun addSingleValueEventListener(ref: Query, listener: ValueEventListener) {
        ref.addListenerForSingleValueEvent(listener)
    }

    fun addChildEventListener(ref: Query, listener: ChildEventListener) {
        ref.addChildEventListener(listener)
    }

    fun removeEventListener(ref: Query, listener: ValueEventListener) {
        ref.removeEventListener(listener)
    }

    fun removeEventListener(ref: Query, listener: ChildEventListener) {
        ref.removeEventListener(listener)
    }

    companion object {
        @JvmStatic
        fun getDatabaseReference(): DatabaseReference = FirebaseDatabaseRefs.prodRef.reference
    }
}
