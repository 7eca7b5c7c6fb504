package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Instructors may be null, while languageInfo is a non-nullable String.
 */
data class ClassProperties(
    @c_2("instructors")
    val instructors: List<InstructorDetail>?,
    @c_2("languageInfo")
    val languageInfo: String
)
