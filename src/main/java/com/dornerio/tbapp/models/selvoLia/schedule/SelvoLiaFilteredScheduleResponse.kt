/*
 * Response envelope with a success flag, message, current-time string and a nullable list of
 * sections.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

data class SelvoLiaFilteredScheduleResponse(
        val success: Boolean,
        val data: ArrayList<Section>?,
        val message: String,
        val curTime: String
)
