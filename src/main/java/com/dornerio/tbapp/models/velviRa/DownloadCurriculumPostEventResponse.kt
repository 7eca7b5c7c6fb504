/*
 * Server reply to a curriculum download event: a time string, a message and a success flag.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class DownloadCurriculumPostEventResponse(
    val curTime: String,
    val message: String,
    val success: Boolean
)
