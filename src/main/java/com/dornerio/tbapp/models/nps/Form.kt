package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept and named by SerializedName so keys such as "_id" map to id; only subtitle is nullable, the other
 * fields are non-null.
 */
@Keep
data class Form(
    @SerializedName("collection")
    val collection: String,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("docId")
    val docId: String,
    @SerializedName("globalForType")
    val globalForType: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("ratings")
    val ratings: List<Int>,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("updatedOn")
    val updatedOn: String
)
