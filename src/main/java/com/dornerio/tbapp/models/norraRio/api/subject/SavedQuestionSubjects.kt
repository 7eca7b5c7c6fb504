/*
 * Response envelope for saved question subjects: a server time, a message, a success flag and a
 * Data payload holding the subject list.
 */
package com.dornerio.tbapp.models.norraRio.api.subject

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SavedQuestionSubjects(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
