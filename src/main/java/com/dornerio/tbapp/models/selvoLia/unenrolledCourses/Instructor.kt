package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep holds this name through shrinking. The id and both bios may be null.
 */
@Keep
data class Instructor(
    @c_2("fullBio") val fullBio: String?,
    @c_2("id") val id: String?,
    @c_2("name") val name: String?,
    @c_2("shortBio") val shortBio: String?
)
