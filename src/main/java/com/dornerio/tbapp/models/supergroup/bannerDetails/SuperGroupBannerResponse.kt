/*
 * Gson envelope for super-group banner details; its "data" object maps to targetSuperGroupData
 * beside curTime, message and success.
 */
package com.dornerio.tbapp.models.supergroup.bannerDetails

import com.google.gson.annotations.SerializedName

data class SuperGroupBannerResponse(
    @SerializedName(value = "curTime")
    val curTime: String,
    @SerializedName(value = "data")
    val targetSuperGroupData: TargetSuperGroupData,
    @SerializedName(value = "message")
    val message: String,
    @SerializedName(value = "success")
    val success: Boolean
)
