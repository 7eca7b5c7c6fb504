/*
 * Holds one course item decoded by Gson; every field is nullable, since a key missing from the
 * JSON leaves it null.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Typed Any?, modules receives Gson's generic maps, lists or Double numbers instead of a model
 * class.
 */
@Keep
data class Item(
    @SerializedName("default")
    val default: Boolean?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("metadata")
    val metadata: Metadata?,
    @SerializedName("modules")
    val modules: Any?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("postNote")
    val postNote: String?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("type")
    val type: String?
)
