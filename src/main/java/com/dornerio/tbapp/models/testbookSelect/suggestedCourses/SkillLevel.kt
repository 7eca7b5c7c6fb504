/*
 * Has the same shape as ProgramFeature: a FeatureImage that defaults to null and text that
 * defaults to an empty string.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkillLevel(
    @SerializedName("image")
    val image:FeatureImage? = null,
    @SerializedName("text")
    val text:String? = ""
)
