package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Reply wrapper for tag groups; defaults apply only when a field is absent.
 */
@Keep
data class DoubtTagResponse(
    @c_2("curTime")
    val curTime: String? = "",
    @c_2("success")
    val success: Boolean? = false,
    @c_2("message")
    val message: String? = "",
    @c_2("data")
    val doubtData: DoubtData?
)
