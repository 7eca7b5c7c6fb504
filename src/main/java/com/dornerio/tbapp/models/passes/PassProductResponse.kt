/*
 * Gson envelope wrapping PassProductData with a success flag and a time string, all nullable.
 */
package com.dornerio.tbapp.models.passes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PassProductResponse(

    @SerializedName("curTime")
    val curTime: String?,

    @SerializedName("data")
    val data: PassProductData?,

    @SerializedName("success")
    val success: Boolean?
)
