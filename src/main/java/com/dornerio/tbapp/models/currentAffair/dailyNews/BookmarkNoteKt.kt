/*
 * Builds a NewsCard from a bookmark using the language, title and text the caller has picked from
 * its entries.
 */
@file:JvmName("BookmarkNoteKt")

package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.dornerio.tbapp.models.currentAffair.NewsCard

/**
 * A null id, image, servesOn, title, caValue or backLink becomes an empty string, while the added
 * date and video stay nullable.
 */
fun BookmarkNote.toNewsCard(_language: String, title: String?, caValue: String?, showAll: Boolean): NewsCard {
    return NewsCard(
        this.id ?: "",
        this.image ?: "",
        _language,
        title ?: "",
        caValue ?: "",
        this.servesOn ?: "",
        this.added?.on,
        this.read,
        this.isBookmarked,
        this.backLink ?: "",
        this.video,
        showAll
    )
}
