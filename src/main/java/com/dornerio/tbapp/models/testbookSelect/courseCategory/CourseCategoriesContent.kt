package com.dornerio.tbapp.models.testbookSelect.courseCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response missing curTime, data, message or success still parses;
 * callers must check before use.
 */
@Keep
data class CourseCategoriesContent(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: CourseCategoriesContentData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
