package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The feature block of a course: a heading text and the feature names.
 */
@Keep
data class ClassFeature(
    @SerializedName("text") val text: String?,
    @SerializedName("features") val features: List<Feature>?
)
