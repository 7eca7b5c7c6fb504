/*
 * Listens to a Firebase Realtime Database location, maps each snapshot to an LB leaderboard and
 * hands it to the given callback.
 */
package com.dornerio.tbapp.repo.repositories

import app.core.Callback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.LB

class LeaderboardValueListener(
    private val listener: Callback<LB>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val lb = snapshot.getValue(LB::class.java)
        // An empty location yields null, which is skipped without notifying the callback, so
        // onSuccess only sees non-null leaderboards.
        if (lb != null) {
            listener.onSuccess(lb)
        }
    }

    // Cancellation of the leaderboard listener is ignored.
    override fun onCancelled(error: DatabaseError) {
    }
}
