/*
 * Carries a time string, suggestion data, a message and a success flag, each nullable, so any
 * field may be absent.
 */
package com.dornerio.tbapp.models.search.searchSuggestions

import androidx.annotation.Keep

@Keep
data class SearchSuggestionsResponse(
    val curTime: String?,
    val data: SearchSuggestionData?,
    val message: String?,
    val success: Boolean?
)
