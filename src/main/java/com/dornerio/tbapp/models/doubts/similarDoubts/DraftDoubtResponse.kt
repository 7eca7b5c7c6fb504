/*
 * Pairs a draft doubt with the similar-doubt results that Gson reads from the "searchResults" key
 * into the searchResult property.
 */
package com.dornerio.tbapp.models.doubts.similarDoubts

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.DoubtsItem

import com.google.gson.annotations.SerializedName

@Keep
data class DraftDoubtResponse(
    @SerializedName("doubt")
    val doubt: DoubtsItem,
    @SerializedName("searchResults")
    val searchResult: SimilarDoubtsResponse
)
