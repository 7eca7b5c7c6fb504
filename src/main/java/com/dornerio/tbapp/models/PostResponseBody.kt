/*
 * Gson-mapped response in which every field is nullable, so callers must handle keys missing from
 * the JSON.
 */
package com.dornerio.tbapp.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostResponseBody(
    @SerializedName("curTime") val curTime: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("success") val success: Boolean?
)
