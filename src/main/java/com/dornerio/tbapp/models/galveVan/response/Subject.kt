/*
 * Gson model of one subject record, with "_id" mapped to id and nested properties, summary and
 * meta objects. Every field has a default, so a missing key leaves an empty string or null.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subject(

    @SerializedName("_id")
    val id : String = "",

    @SerializedName("createdOn")
    val createdOn : String = "",

    @SerializedName("updatedOn")
    val updatedOn : String = "",

    @SerializedName("stage")
    val stage : String = "",

    @SerializedName("properties")
    val properties: Property? = null,

    @SerializedName("summary")
    val summary: Summary? = null,

    @SerializedName("meta")
    val meta: Meta? = null,

    ) {
    /**
     * Display settings for a subject; logo and bgImage may be null, though they default to an
     * empty string.
     */
    @Keep
    data class Property(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("bgColor")
        val bgColor: String = "",

        @SerializedName("logo")
        val logo: String? = "",

        @SerializedName("bgImage")
        val bgImage: String? = "",
    )
}
