/*
 * Carries the response's data object: the pitch details and a showPitch flag.
 */
package com.dornerio.tbapp.models.tb_super.superAndTbPassPitch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperAndTbPassPlanDetailsData(
    @SerializedName("pitchDetails")
    val pitchDetails: PitchDetails?,
    @SerializedName("showPitch")
    val showPitch: Boolean?
)
