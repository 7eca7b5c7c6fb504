package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response missing any key still builds; each annotation gives the
 * key read for its field.
 */
@Keep
data class SkillLandingResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: SkillLandingPageOrderData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
