/*
 * Reads a masterclass promotion from Firebase and starts the repository's promotion timer with its
 * wt value and the callback.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotion

class PromotionValueListener(
    private val callback: (MasterclassPromotion?) -> Unit,
    private val repo: LivePollingRepo
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // A cancelled read reports null, so the caller still receives an answer.
        callback.invoke(null)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val promotion = snapshot.getValue(MasterclassPromotion::class.java)
        // A missing promotion leaves the callback uncalled; only cancellation reports null.
        if (promotion != null) {
            repo.startPromotionTimer(promotion, promotion.wt, callback)
        }
    }
}
