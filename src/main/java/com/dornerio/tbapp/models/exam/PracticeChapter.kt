/*
 * Holds chapter ID and name strings with lang, section and an Int qcount.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep

@Keep
data class PracticeChapter(
    val chapterId: String,
    val chapterName: String,
    val lang: String,
    val qcount: Int,
    val section: String
)
