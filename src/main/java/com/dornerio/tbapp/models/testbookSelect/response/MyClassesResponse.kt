/*
 * Gson maps the curTime, data, message and success keys onto these nullable fields, and @Keep
 * guards them from code shrinking.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyClassesResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: MyClassesData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
