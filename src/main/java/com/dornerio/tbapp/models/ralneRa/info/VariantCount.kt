package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class VariantCount(
    @c_2("courseVariant")
    val courseVariant: CourseVariant,
    @c_2("testSeriesSection")
    val testSeriesSection: List<TestSeriesSection>
)
