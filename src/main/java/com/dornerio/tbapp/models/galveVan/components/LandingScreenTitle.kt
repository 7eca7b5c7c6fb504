/*
 * Holds a title and a flag; the flag defaults to false.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class LandingScreenTitle(
    val title: String = "",
    var isOnPracticeMainPage: Boolean = false,
)
