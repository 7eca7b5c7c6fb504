package com.dornerio.tbapp.models.students.blockedStudents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable; name defaults to null when the constructor is called without it.
 */
@Keep
data class Student(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String? = null
)
