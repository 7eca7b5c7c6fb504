package com.dornerio.tbapp.models.scholarshipTest.courseReward

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response missing any key still builds; callers must null-check
 * success and data.
 */
@Keep
data class SelectReward(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: SelectRewardItem?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
