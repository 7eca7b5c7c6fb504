/*
 * Pairs a filter label with its selection flag, which starts false.
 */
package com.dornerio.tbapp.models.common.pyp

/**
 * Not a data class, so two instances compare equal only when they are the same object.
 */
class PypFiltersViewType(
    var filters: String,
    var isSelected: Boolean = false
)
