/*
 * Wraps a nullable list whose elements may also be null; @Keep stops shrinking tools from removing
 * or renaming it.
 */
package com.dornerio.tbapp.models.search.searchSuggestions

import androidx.annotation.Keep

@Keep
data class SearchSuggestionData(
    val suggestions: List<Suggestion?>?
)
