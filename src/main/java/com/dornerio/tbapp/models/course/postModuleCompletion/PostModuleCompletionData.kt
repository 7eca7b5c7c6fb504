/*
 * Wraps one message string that Gson reads from the JSON key msg.
 */
package com.dornerio.tbapp.models.course.postModuleCompletion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostModuleCompletionData(
        @SerializedName("msg") var msg: String
)
