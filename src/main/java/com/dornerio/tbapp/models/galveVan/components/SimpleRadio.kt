/*
 * Immutable radio option with labels and a selection flag, kept through code shrinking by @Keep.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class SimpleRadio(
        val id: String = "",
        val title: String = "",
        val subTitle: String = "",
        val icon: String = "",
        val isSelected: Boolean = false
)
