/*
 * Gson model pairing a numbered, titled entry with its list of cut-offs.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The capitalized JSON key SNo maps onto the property sNo.
 */
@Keep
data class OverAll(
    @SerializedName("cutOffs")
    val cutOffs: List<CutOff>,
    @SerializedName("SNo")
    val sNo: Int,
    @SerializedName("title")
    val title: String
)
