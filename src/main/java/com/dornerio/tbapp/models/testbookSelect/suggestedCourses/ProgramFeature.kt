package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * An absent image stays null, while an absent text defaults to an empty string.
 */
@Keep
data class ProgramFeature(
    @c_2("image")
    val image:FeatureImage? = null,
    @c_2("text")
    val text:String? = ""
)
