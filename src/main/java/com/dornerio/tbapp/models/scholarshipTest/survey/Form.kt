package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id is non-null here; every other field may be absent or null.
 */
@Keep
data class Form(
    @c_2("collection")
    val collection: String?,
    @c_2("createdOn")
    val createdOn: String?,
    @c_2("docId")
    val docId: String?,
    @c_2("globalForType")
    val globalForType: String?,
    @c_2("_id")
    val `id`: String,
    @c_2("isActive")
    val isActive: Boolean?,
    @c_2("options")
    val options: List<Option>?,
    @c_2("title")
    val title: String?,
    @c_2("updatedOn")
    val updatedOn: String?
)
