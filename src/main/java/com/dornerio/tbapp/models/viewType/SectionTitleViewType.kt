/*
 * Wraps a single Android string resource id, compared by value.
 */
package com.dornerio.tbapp.models.viewType

data class SectionTitleViewType(
        val stringResId: Int
)
