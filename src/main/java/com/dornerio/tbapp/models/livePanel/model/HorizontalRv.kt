/*
 * Wraps a list of mixed-type items as one entry, with equality and hashing based only on that
 * list.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep

@Keep
data class HorizontalRv(
    var itemList: List<Any>
) {
    // Equality requires the exact same class, not a subtype
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HorizontalRv

        if (itemList != other.itemList) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only itemList, which matches equals, so two wrappers over listOf(1, 2) get the
        // same hash.
        return itemList.hashCode()
    }
}
