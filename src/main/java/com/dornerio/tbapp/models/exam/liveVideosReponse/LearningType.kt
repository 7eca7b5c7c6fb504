/*
 * Holds a learning type's id and name, both as non-null strings.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class LearningType(
    val id: String,
    val name: String
)
