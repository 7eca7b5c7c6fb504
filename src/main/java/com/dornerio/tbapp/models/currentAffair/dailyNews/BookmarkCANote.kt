/*
 * Pairs a language tag with the note text and title for that language.
 */
package com.dornerio.tbapp.models.currentAffair.dailyNews

import androidx.annotation.Keep

@Keep
data class BookmarkCANote(
    val language: String?,
    val value: CANote?,
)
