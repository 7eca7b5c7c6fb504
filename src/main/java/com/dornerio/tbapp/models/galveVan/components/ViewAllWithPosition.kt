/*
 * Pairs a title and type with a position, which has no default.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class ViewAllWithPosition(
    val title: String = "",
    val position: Int,
    var type: String = ""
)
