package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.google.gson.annotations.SerializedName as c_2

/**
 * The wrapper around NotesList; data may be null.
 */
data class DailyNews(
    val curTime: String?,
    @c_2("data")
    val data: NotesList?,
    val message: String?,
    val success: Boolean?
)
