/*
 * Mutable holder of title, count and id strings plus a selection flag.
 */
package com.dornerio.tbapp.models.savedItems

import androidx.annotation.Keep

@Keep
data class SavedItemChapter(
    var title: String = "",
    var count: String = "",
    var id: String = "",
    var selected: Boolean = false
)
