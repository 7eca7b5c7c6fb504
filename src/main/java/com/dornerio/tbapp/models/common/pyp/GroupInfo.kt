/*
 * Gson model for a group entry; the JSON key _id is mapped onto the Kotlin property id.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupInfo(
    @SerializedName("_id")
    var id: String?,
    @SerializedName("isPrimary")
    var isPrimary: Boolean?,
    @SerializedName("title")
    var title: String?
)
