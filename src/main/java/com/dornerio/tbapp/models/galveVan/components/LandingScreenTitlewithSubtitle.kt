/*
 * Holds a title and a subtitle, both defaulting to empty strings.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class LandingScreenTitlewithSubtitle(
    val title: String = "",
    val subtitle: String = "",
)
