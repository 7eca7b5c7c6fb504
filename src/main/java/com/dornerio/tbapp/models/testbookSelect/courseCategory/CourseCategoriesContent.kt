/*
 * Gson-parsed response envelope whose data carries the product list and the labels object.
 */
package com.dornerio.tbapp.models.testbookSelect.courseCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so any key missing from the JSON parses as null.
 */
@Keep
data class CourseCategoriesContent(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: CourseCategoriesContentData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
