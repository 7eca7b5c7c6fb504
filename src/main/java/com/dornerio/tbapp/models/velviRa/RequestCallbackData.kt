/*
 * Wraps a nullable list of Requested items, so readers must null-check it.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class RequestCallbackData(
    val requested: List<Requested>?
)
