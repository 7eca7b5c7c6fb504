/*
 * Gson fills success, data and curTime; passExpired is a mutable flag that defaults to false.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.google.gson.annotations.SerializedName

data class Sections(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: Data,
    @SerializedName("curTime")
    val curTime: String,
    var passExpired: Boolean = false
)
