/*
 * Pairs a news id string with a bookmarked flag.
 */
package com.dornerio.tbapp.models.currentAffair

data class BookmarkedNews(
        val nid: String,
        val isbm: Boolean
)
