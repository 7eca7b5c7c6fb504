/*
 * Gson-parsed response envelope whose data is a list of category entries rather than a single
 * object.
 */
package com.dornerio.tbapp.models.testbookSelect.courseCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent JSON keys parse as null.
 */
@Keep
data class CourseCategory(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: List<CourseCategoryData>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
