/*
 * Schedule response carrying a success flag, course data and current-time string.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep

@Keep
data class SelvoLiaScheduleResponse(
    val success: Boolean,
    val data: Course,
    val curTime: String
)
