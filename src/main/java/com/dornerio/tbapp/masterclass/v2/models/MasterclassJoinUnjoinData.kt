/*
 * Carries one series' id, optional position, title and joined flag, which defaults to joined.
 */
package com.dornerio.tbapp.masterclass.v2.models

import androidx.annotation.Keep

@Keep
data class MasterclassJoinUnjoinData(
    val id: String = "",
    val index: Int? = null,
    val seriesTitle: String = "",
    val isCurrentlyJoined: Boolean = true
)
