/*
 * Immutable record of a question's qid and its numeric fields.
 */
package com.dornerio.tbapp.models.liveClassPolling.firebase

import androidx.annotation.Keep

@Keep
data class PublishedQuestion(
    val qid: String = "",
    val st: Float = 0F,
    val lagDifference: Int = 0,
    val d: Int = 0,
    val pt: Long = 0,
    val wt: Long = 0
)
