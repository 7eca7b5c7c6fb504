package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key is "SNo" with capitals; sNo only renames it on the Kotlin side.
 */
@Keep
data class OverAll(
    @c_2("cutOffs")
    val cutOffs: List<CutOff>,
    @c_2("SNo")
    val sNo: Int,
    @c_2("title")
    val title: String
)
