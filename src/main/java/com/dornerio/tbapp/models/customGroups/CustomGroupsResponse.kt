/*
 * Top-level custom-groups reply: JSON "data" fills customGroupsData, beside the server time,
 * message and success flag.
 */
package com.dornerio.tbapp.models.customGroups

import com.google.gson.annotations.SerializedName

data class CustomGroupsResponse (

        @SerializedName("curTime") val curTime: String,
        @SerializedName("data") val customGroupsData: CustomGroupsData,
        @SerializedName("message") val message: String,
        @SerializedName("success") val success: Boolean
)
