/*
 * Mirrors a JSON object that Gson maps into a success flag, a message, a curTime string and a Data
 * payload. Each field is nullable, so absent keys leave null, and unlike its neighbours it is not
 * Parcelable.
 */
package com.dornerio.tbapp.models.norraRio.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedQuestion(@SerializedName("curTime")
                         val curTime: String?,
                         @SerializedName("data")
                         val data: Data?,
                         @SerializedName("message")
                         val message: String?,
                         @SerializedName("success")
                         val success: Boolean?) {
}
