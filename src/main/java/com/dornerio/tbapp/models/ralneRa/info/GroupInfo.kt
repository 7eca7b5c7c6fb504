/*
 * Names a group by its title and isPrimary flag; the JSON key _id is read into id.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupInfo(
    @SerializedName("_id")
    val id: String,
    @SerializedName("isPrimary")
    val isPrimary: Boolean,
    @SerializedName("title")
    val title: String
)
