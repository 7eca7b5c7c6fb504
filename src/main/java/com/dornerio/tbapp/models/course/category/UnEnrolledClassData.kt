package com.dornerio.tbapp.models.course.category

import com.dornerio.tbapp.models.coursesCategory.Course

import com.google.gson.annotations.SerializedName as c_2

/**
 * The course is read from the key "class" in the serialized form.
 */
data class UnEnrolledClassData(
    @c_2("class")
    val course : Course
)
