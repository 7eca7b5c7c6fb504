/*
 * Maps a response envelope: Gson fills success, message and curTime, and reads the JSON "data"
 * object into customGroupData as CustomGroupData.
 */
package com.dornerio.tbapp.models.customGroups.singleGroup

import com.google.gson.annotations.SerializedName

data class CustomGroupResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val customGroupData: CustomGroupData,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
