/*
 * Wraps a single month-year label string in a value type with structural equality.
 */
package com.dornerio.tbapp.models.ui

data class MonthYear(
    val monthYear: String,
)
