/*
 * Immutable single-line item: id, title and an integer position defaulting to zero.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class SingleLineCard(
        val id: String = "",
        val title: String = "",
        val position: Int = 0
)
