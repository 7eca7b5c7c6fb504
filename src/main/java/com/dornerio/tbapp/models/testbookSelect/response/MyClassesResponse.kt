package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so success may be null as well as true or false.
 */
@Keep
data class MyClassesResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: MyClassesData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
