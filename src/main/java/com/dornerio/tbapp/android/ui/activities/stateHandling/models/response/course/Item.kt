/*
 * Holds one course entry that Gson fills from JSON, matching each field to its key; a key absent
 * from the JSON leaves its field null.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson builds modules, typed Any?, as plain maps, lists or primitives.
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
