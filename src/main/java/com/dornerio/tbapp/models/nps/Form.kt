package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept and named by c_2 so keys such as "_id" map to id; only subtitle is nullable, the other
 * fields are non-null.
 */
@Keep
data class Form(
    @c_2("collection")
    val collection: String,
    @c_2("createdOn")
    val createdOn: String,
    @c_2("docId")
    val docId: String,
    @c_2("globalForType")
    val globalForType: String,
    @c_2("_id")
    val id: String,
    @c_2("isActive")
    val isActive: Boolean,
    @c_2("options")
    val options: List<Option>,
    @c_2("ratings")
    val ratings: List<Int>,
    @c_2("title")
    val title: String,
    @c_2("subtitle")
    val subtitle: String?,
    @c_2("updatedOn")
    val updatedOn: String
)
