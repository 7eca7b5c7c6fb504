/*
 * Holds a nullable id and query plus a non-null searched text and clicked position, both mutable.
 */
package com.dornerio.tbapp.models.search.searchSuggestions

import androidx.annotation.Keep

@Keep
data class Suggestion(
    val id: String?,
    val query: String?,
    var searchedText: String,
    var suggestionClickedPosition: Int
)
