package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep holds this name through shrinking. Both id and name may be null.
 */
@Keep
data class LearningType(
    @c_2("id") val id: String?,
    @c_2("name") val name: String?
)
