/*
 * Wraps one non-null mobile string that Gson writes under the key mobile.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostMobileNumberBody(
    @SerializedName("mobile")
    val mobile: String
)
