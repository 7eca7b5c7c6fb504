/*
 * Live-class reply envelope; without SerializedName, JSON keys must match the property names.
 */
package com.dornerio.tbapp.models.selvoLia.currentActivity

import androidx.annotation.Keep

@Keep
data class LiveClassResponse(
    val curTime: String,
    val data: Course?,
    val message: String,
    val success: Boolean
)
