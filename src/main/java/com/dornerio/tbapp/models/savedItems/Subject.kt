/*
 * Gson reads a subject's id, title and count into this class by their JSON keys.
 */
package com.dornerio.tbapp.models.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subject(@SerializedName("_id") val id: String? = "",
                   @SerializedName("title") val title: String? = "",
                   @SerializedName("count") val count: Int? = 0)
