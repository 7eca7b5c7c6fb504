/*
 * Wraps a list of quick-access entries as one row, keeping the caller's ArrayList by reference.
 */
package com.dornerio.tbapp.models.viewType

import com.dornerio.tbapp.models.exam.ExamQuickAccessItemItemViewType

class ExamQuickAccessItemViewType (listOf: ArrayList<ExamQuickAccessItemItemViewType>) {

    val listOf: ArrayList<ExamQuickAccessItemItemViewType> = listOf
}
