/*
 * Request body naming an entity by id and type, plus the feedback text about it.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class FeedbackBody(
        var entityId: String? = "",
        var entityType: String? = "",
        var feedback: String? = "",
)
