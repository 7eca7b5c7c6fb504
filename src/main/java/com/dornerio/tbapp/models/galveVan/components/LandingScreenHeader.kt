/*
 * Carries a single header title, which defaults to an empty string.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class LandingScreenHeader(
    val title: String = "",
)
