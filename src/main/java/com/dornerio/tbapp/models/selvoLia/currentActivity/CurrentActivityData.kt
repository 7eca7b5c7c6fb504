package com.dornerio.tbapp.models.selvoLia.currentActivity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so the types allow data to be null even when success is true.
 */
@Keep
data class CurrentActivityData(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: Data?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
