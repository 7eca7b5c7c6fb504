/*
 * Response envelope that Gson fills from JSON: a server time string, a message, a success flag and
 * the lesson subjects payload.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SavedLessonSubjectsResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: SavedLessonSubjectsData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
