/*
 * Holds one cell of a subject grid.
 */
package com.dornerio.tbapp.models.savedItems

import androidx.annotation.Keep

@Keep
data class SubjectGridItem(
    val id: String? = "",
    val title: String? = "",
    var subTitle: String? = "",
    val itemType: String = "",
    var count: Int?
)
