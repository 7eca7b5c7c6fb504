/*
 * Response holding a success flag, a message and a DataHolder payload; @Keep stops shrinking.
 */
package com.dornerio.tbapp.models.currentAffair

import androidx.annotation.Keep

@Keep
data class BookmarkResponse(
        val success: Boolean,
        val message: String,
        val data: DataHolder
)
