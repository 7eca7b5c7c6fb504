package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Nested under LiveTest and OldAttemptedQuizze; "_id" maps to id here too, and lastSyncTime stays
 * a raw string.
 */
@Keep
data class MirrorParentTest(
    @c_2("_id")
    val id: String,
    @c_2("lastSyncTime")
    val lastSyncTime: String
)
