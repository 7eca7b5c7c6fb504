/*
 * Wraps one PageSuggestionPageInfo as the data payload of a page-suggestion response.
 */
package com.dornerio.tbapp.models.dashboard

data class PageSuggestionData(val pageInfo: PageSuggestionPageInfo)
