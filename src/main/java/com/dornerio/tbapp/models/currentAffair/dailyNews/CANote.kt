/*
 * Holds a note's body text and title as read from its JSON object.
 */
package com.dornerio.tbapp.models.currentAffair.dailyNews

import androidx.annotation.Keep

@Keep
data class CANote(
    val caValue: String?,
    val title: String?,
)
