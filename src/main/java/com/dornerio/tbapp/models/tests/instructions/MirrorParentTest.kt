/*
 * Refers to a parent test by its JSON _id, read into id, plus a last sync time string.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MirrorParentTest (
    @SerializedName("_id") val id: String?,
    @SerializedName("lastSyncTime") val lastSyncTime: String?
)
