package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the "c" entry of GlobalConcept; both fields are nullable.
 */
@Keep
data class C(
    @c_2("id")
    var id: String?,
    @c_2("title")
    var title: String?
)
