package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming this class. Name, title and url are Any?, so callers must
 * check their type.
 */
@Keep
data class Curriculum(
    @c_2("id") val `id`: String?,
    @c_2("name") val name: Any?,
    @c_2("title") val title: Any?,
    @c_2("url") val url: Any?
)
