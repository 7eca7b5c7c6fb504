/*
 * Gson model of a status response, wrapping a nested Data payload with time, message and success.
 */
package com.dornerio.tbapp.models.tests.asm.asmStatus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any missing JSON key can arrive as null.
 */
@Keep
data class GetASMStatusResponse(

   @SerializedName("curTime")
   var curTime: String?,

   @SerializedName("data")
   var data: Data?,

   @SerializedName("message")
   var message: String?,

   @SerializedName("success")
   var success: Boolean?
)
