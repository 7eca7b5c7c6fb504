/*
 * Saved note that Gson fills from JSON, with its parent details and its global concepts read from
 * the "gtts" key.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep

import com.dornerio.tbapp.models.norraRio.api.GlobalConcept

import com.google.gson.annotations.SerializedName

/**
 * entityType has no annotation, so Gson matches it by its field name; only title and savedOn are
 * var.
 */
@Keep
data class SavedNotesListData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("savedOn")
    var savedOn: String?,
    @SerializedName("parentDetails")
    val parentDetails: ParentDetails?,
    val entityType: String?,
    @SerializedName("gtts")
    val globalConcepts: List<GlobalConcept>?
)
