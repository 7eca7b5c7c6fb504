/*
 * Immutable record with four nullable fields, kept by @Keep from shrinking.
 */
package com.dornerio.tbapp.models.selvoLia

import androidx.annotation.Keep

@Keep
data class SelvoLiaDashboardResponse(
    val message: String?,
    val success: Boolean?,
    val curTime: String?,
    val data: DashboardData?
)
