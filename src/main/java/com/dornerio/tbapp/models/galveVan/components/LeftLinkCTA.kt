/*
 * Holds an id, a title and an icon, each defaulting to an empty string.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class LeftLinkCTA(
    val id: String = "",
    val title: String = "",
    val icon: String = "",
)
