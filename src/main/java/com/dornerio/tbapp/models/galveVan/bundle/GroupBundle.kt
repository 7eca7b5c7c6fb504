/*
 * Pairs a title with an untyped list of entries, both empty by default.
 */
package com.dornerio.tbapp.models.galveVan.bundle

import androidx.annotation.Keep

@Keep
data class GroupBundle(
    val title : String = "",
    val list: List<Any> = emptyList()
)
