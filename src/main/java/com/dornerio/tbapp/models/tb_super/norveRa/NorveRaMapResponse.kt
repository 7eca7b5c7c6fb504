/*
 * Response whose success defaults to false and curTime to empty, with PitchMappingData required.
 */
package com.dornerio.tbapp.models.tb_super.norveRa

import androidx.annotation.Keep

@Keep
data class NorveRaMapResponse(
    val success: Boolean = false,
    val curTime: String = "",
    val data: PitchMappingData
)
