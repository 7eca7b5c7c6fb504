/*
 * Gson fills curTime, data and success from the matching JSON keys, and every field is nullable.
 * @Keep stops code shrinking from removing the class.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductNumbers(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("success")
    val success: Boolean?
)
