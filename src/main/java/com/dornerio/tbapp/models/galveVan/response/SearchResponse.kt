/*
 * Describes one search reply: its id, version, grouped results, total count and extra test
 * details, each read from a named JSON key.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

import com.dornerio.tbapp.models.search.TestSearchExtraDetails

import com.google.gson.annotations.SerializedName

/**
 * type is the only var here and has no SerializedName, so it can be set after the object is built.
 */
@Keep
data class SearchResponse(
    @SerializedName("searchId") val searchId: String?="",

    @SerializedName("results") val results: SearchResults?,

    @SerializedName("searchVersion") val searchVersion: String?="",

    @SerializedName("totalCount") val totalCount: TotalCount? = null,

    @SerializedName("extraDetails") val extraDetails: TestSearchExtraDetails?,
    var type: String? = ""
)
