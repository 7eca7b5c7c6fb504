package com.dornerio.tbapp.models.galveVan.bundle

import androidx.annotation.Keep

/**
 * The topics list of a bottom sheet: its title and the topics (of any type; the sheet checks each).
 */
@Keep
data class TopicBundle(
    val title: String = "",
    var list: List<Any> = emptyList()
)
