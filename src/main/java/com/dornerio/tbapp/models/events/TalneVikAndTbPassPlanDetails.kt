/*
 * Reads nullable pitchDetails and a nullable showPitch flag from JSON, so callers must handle both
 * missing.
 */
package com.dornerio.tbapp.models.events

import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PitchDetails
import com.google.gson.annotations.SerializedName

data class TalneVikAndTbPassPlanDetails(
    @SerializedName("pitchDetails")
    val pitchDetails: PitchDetails?,
    @SerializedName("showPitch")
    val showPitch: Boolean?
)
