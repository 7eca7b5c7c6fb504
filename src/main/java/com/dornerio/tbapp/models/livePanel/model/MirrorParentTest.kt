/*
 * Holds the "_id" and raw "lastSyncTime" string nested under mirrorParentTest in LiveTest and
 * OldAttemptedQuizze.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MirrorParentTest(
    @SerializedName("_id")
    val id: String,
    @SerializedName("lastSyncTime")
    val lastSyncTime: String
)
