/*
 * A tag filter node whose children nest into a tree; type defaults to "other".
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep

@Keep
data class TagFilterBody(
    val id: String,
    val type: String? = "other",
    val children: ArrayList<TagFilterBody>?
)
