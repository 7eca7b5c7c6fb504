/*
 * Holds one filter option with its name, a last-item flag, a mutable checked state and an Int
 * label.
 */
package com.dornerio.tbapp.models.tests.solutions.attemptStatusFilter

data class AttemptStatusFilterItem(
        val filterName: String,
        val isLastItem: Boolean,
        var isChecked : Boolean,
        var filterNameToShowInt: Int
)
