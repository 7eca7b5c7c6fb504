package com.dornerio.tbapp.models.doubts.similarDoubts

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.DoubtsItem

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null but have no defaults, so a response without them breaks Kotlin's null
 * guarantee.
 */
@Keep
data class DraftDoubtResponse(
    @c_2("doubt")
    val doubt: DoubtsItem,
    @c_2("searchResults")
    val searchResult: SimilarDoubtsResponse
)
