package com.dornerio.tbapp.models.testbookSelect.courseCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike CourseCategoriesContent, data here is a list of categories rather than one object.
 */
@Keep
data class CourseCategory(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: List<CourseCategoryData>?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
