/*
 * Gson model of a response envelope with curTime, message and a success flag around a Data
 * payload, all nullable because keys may be absent; @Keep stops the shrinker from removing or
 * renaming it.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScholarshipRewards(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
