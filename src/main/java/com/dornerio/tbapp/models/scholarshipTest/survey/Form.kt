/*
 * Describes one survey form as mapped by Gson, with its options, an active flag and creation and
 * update times kept as raw strings.
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, and it is read from the key "_id"; every other field may be null.
 */
@Keep
data class Form(
    @SerializedName("collection")
    val collection: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("docId")
    val docId: String?,
    @SerializedName("globalForType")
    val globalForType: String?,
    @SerializedName("_id")
    val `id`: String,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updatedOn")
    val updatedOn: String?
)
