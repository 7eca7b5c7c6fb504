/*
 * Gson model combining a CourseVariant with a list of sections; both the list and each of its
 * elements may be null.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetaInfo(
        @SerializedName("courseVariant")
        var courseVariant: CourseVariant?,
        @SerializedName("testSeriesSection")
        var testSeriesSection: List<TestSeriesSection?>?
)
