/*
 * Short instructor record that maps the id, the name and the short and full bio text. Gson leaves
 * any property null when its key is missing.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instructor(
    @SerializedName("fullBio")
    val fullBio: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shortBio")
    val shortBio: String?
)
