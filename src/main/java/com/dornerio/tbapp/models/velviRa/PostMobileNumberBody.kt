package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The only field is non-null, so a body always carries a mobile value.
 */
@Keep
data class PostMobileNumberBody(
    @c_2("mobile")
    val mobile: String
)
