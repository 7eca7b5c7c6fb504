/*
 * Gson parses the page response envelope: a success flag, a message, the server time as a string,
 * and the PassesPageData payload under "data".
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PassesPageResponse(
    @field:SerializedName("curTime") val curTime: String?,
    @field:SerializedName("data") val data: PassesPageData?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("success") val success: Boolean
)
