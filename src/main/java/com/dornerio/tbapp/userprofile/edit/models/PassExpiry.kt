/*
 * Gson model of one pass expiry record; the JSON key "_id" maps to the property id, and every
 * field is a nullable string.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PassExpiry(
    @SerializedName("addedOn") var addedOn: String?,
    @SerializedName("assignmentId") var assignmentId: String?,
    @SerializedName("expiry") var expiry: String?,
    @SerializedName("_id") var id: String?,
)
