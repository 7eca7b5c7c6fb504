package com.dornerio.tbapp.models.velviRa

/**
 * A full-width picture in a course page (e.g. the course timeline); tapping it opens it zoomed.
 */
data class SupportImageItem(
    val imageLink: String?
)
