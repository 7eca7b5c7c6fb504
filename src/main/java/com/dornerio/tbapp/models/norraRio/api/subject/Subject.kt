/*
 * Subject entry with a count and a title, as Gson reads it.
 */
package com.dornerio.tbapp.models.norraRio.api.subject

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * id is filled from either the "id" or the "_id" JSON key.
 */
@Keep
data class Subject(
    @SerializedName("count")
    val count: Int?,
    @SerializedName(value = "id", alternate = ["_id"])
    val id: String?,
    @SerializedName("title")
    val title: String?
)
