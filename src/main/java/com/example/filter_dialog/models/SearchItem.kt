/*
 * A named search entry with a fractional count and a mutable selection flag.
 */
package com.example.filter_dialog.models

import androidx.annotation.Keep

@Keep
data class SearchItem(
    val name: String,
    val count: Float,
    var isSelected: Boolean,
)
