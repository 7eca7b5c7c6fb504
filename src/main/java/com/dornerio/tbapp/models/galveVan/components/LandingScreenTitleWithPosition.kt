/*
 * Pairs a title with a position that has no default, so every caller must pass it.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class LandingScreenTitleWithPosition(
    val title: String = "",
    val position: Int,
    var type: String = "",
)
