package com.dornerio.tbapp.models.events

import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PitchDetails
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so a missing showPitch should be treated as no pitch.
 */
data class TalneVikAndTbPassPlanDetails(
    @c_2("pitchDetails")
    val pitchDetails: PitchDetails?,
    @c_2("showPitch")
    val showPitch: Boolean?
)
