/*
 * Models the data object of a search response, nesting results, filters, counts and extra details
 * under their JSON keys.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, since Gson leaves any key missing from the JSON as null.
 */
@Keep
data class Data(
        @SerializedName("extraDetails")
    val extraDetails: ExtraDetails?,
        @SerializedName("filters")
    val filters: Filters?,
        @SerializedName("results")
    val results: Results?,
        @SerializedName("searchId")
    val searchId: String?,
        @SerializedName("searchVersion")
    val searchVersion: String?,
        @SerializedName("totalCount")
    val totalCount: TotalCount?
)
