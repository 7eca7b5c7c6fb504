/*
 * Carries one search query string as an immutable value.
 */
package com.dornerio.tbapp.models.dnd

data class DoubtEmptySearchItem(
        val query: String
)
