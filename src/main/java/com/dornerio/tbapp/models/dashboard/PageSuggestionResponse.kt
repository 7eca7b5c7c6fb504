/*
 * Response envelope with a time string, a message, a success flag and the suggestion payload.
 */
package com.dornerio.tbapp.models.dashboard

data class PageSuggestionResponse(
    val curTime: String,
    val message: String,
    val success: Boolean,
    val data: PageSuggestionData
)
