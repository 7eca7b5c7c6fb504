package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The feature block of a course: a heading text and the feature names.
 */
@Keep
data class ClassFeature(
    @c_2("text") val text: String?,
    @c_2("features") val features: List<Feature>?
)
