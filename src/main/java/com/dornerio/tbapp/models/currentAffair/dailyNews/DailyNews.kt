/*
 * The top-level daily-news response: server time, message, success flag and the notes wrapper read
 * from "data".
 */
package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.google.gson.annotations.SerializedName

data class DailyNews(
    val curTime: String?,
    @SerializedName("data")
    val data: NotesList?,
    val message: String?,
    val success: Boolean?
)
