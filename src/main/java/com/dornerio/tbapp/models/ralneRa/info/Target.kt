/*
 * Gson model that nests CreatedBy, PageProperties, Properties and Stats objects; JSON key _id maps
 * to id, while slug and stage are plain strings.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Target(
    @SerializedName("createdBy")
    val createdBy: CreatedBy,
    @SerializedName("_id")
    val id: String,
    @SerializedName("pageProperties")
    val pageProperties: PageProperties,
    @SerializedName("properties")
    val properties: Properties,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("stats")
    val stats: Stats
)
