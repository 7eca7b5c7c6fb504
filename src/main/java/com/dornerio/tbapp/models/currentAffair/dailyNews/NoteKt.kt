/*
 * Maps a Note to a NewsCard, taking the title and text from its single CANote.
 */
@file:JvmName("NoteKt")

package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.dornerio.tbapp.models.currentAffair.NewsCard

/**
 * A missing note, title, text, id, image, servesOn or backLink becomes an empty string, while the
 * added date and video pass through as null.
 */
fun Note.toNewsCard(language: String, showAll: Boolean): NewsCard {
    return NewsCard(
        this.id ?: "",
        this.image ?: "",
        language,
        this.caNote?.title ?: "",
        this.caNote?.caValue ?: "",
        this.servesOn ?: "",
        this.added?.on,
        this.read,
        this.isBookmarked,
        this.backLink ?: "",
        this.video,
        showAll
    )
}
