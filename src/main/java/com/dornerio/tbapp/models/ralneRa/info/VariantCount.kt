/*
 * Links one CourseVariant to its list of TestSeriesSection counts, as Gson decodes them from JSON.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VariantCount(
    @SerializedName("courseVariant")
    val courseVariant: CourseVariant,
    @SerializedName("testSeriesSection")
    val testSeriesSection: List<TestSeriesSection>
)
