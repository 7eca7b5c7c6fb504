/*
 * Gson model of qCount, maxM and minM, all nullable; maxM is read as a Float while minM is an Int.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Section (

    @SerializedName("qCount") val qCount : Int?,

    @SerializedName("maxM") val maxM : Float?,

    @SerializedName("minM") val minM : Int?
)
