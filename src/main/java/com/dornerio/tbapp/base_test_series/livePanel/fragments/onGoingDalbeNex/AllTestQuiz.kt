package com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex

import androidx.annotation.Keep

@Keep
data class AllTestQuiz(
    var type: String = "",
    var showTalneVikFilter: Boolean = true,
    var purchaseInfo: String = "",
) {
    /**
     * Equality and hash use only type, so items differing in showTalneVikFilter or purchaseInfo
     * count as equal, e.g. in sets or diffing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AllTestQuiz

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
