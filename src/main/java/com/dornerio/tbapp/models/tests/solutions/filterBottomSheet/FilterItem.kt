/*
 * Holds one filter choice: a number string paired with its display name.
 */
package com.dornerio.tbapp.models.tests.solutions.filterBottomSheet

data class FilterItem(
    val filterNo: String,
    val filterName: String
)
