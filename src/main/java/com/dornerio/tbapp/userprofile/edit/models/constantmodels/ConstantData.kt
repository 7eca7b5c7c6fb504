/*
 * Gson-mapped response envelope holding the server time, a message, a success flag and the
 * constant lists nested under the JSON key data.
 */
package com.dornerio.tbapp.userprofile.edit.models.constantmodels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConstantData(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val constantLists: ConstantLists,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
