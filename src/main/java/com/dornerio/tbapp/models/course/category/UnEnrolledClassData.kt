/*
 * Wraps one course, read from the JSON key "class", which is a reserved word in Kotlin.
 */
package com.dornerio.tbapp.models.course.category

import com.dornerio.tbapp.models.coursesCategory.Course

import com.google.gson.annotations.SerializedName

data class UnEnrolledClassData(
    @SerializedName("class")
    val course : Course
)
