/*
 * Describes one selectable exam category for onboarding, and its defaults build an all-exams
 * entry. Its type takes one of the companion's constants, and the count and first flag are set
 * after construction.
 */
package com.dornerio.tbapp.models.onboarding.models

import android.content.Context
import com.dornerio.tbapp.models.R

data class TargetCategoryItem(

    val id: String = "1",
    val name: String = "All Exams",
    val type: String = ALL_EXAMS,
    val isSelected: Boolean = false
) {
    /**
     * These sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var targetCount: Int = 0
    var isFirst: Boolean = false
    companion object {
        const val ALL_EXAMS = "all_exams"
        const val OTHER_EXAMS = "other_exams"
        const val MORE_CATEGORIES = "more_categories"
        const val NAMED_GROUPS = "named_groups"
    }

    /**
     * Uses the singular string for counts of 0 or 1: 0 gives "0" with the exam string, and 5 gives
     * "5" with the exams string.
     */
    fun getSubtitle(context: Context): String =
        if (targetCount <= 1)
            "$targetCount ${context.resources.getString(R.string.exam)}" else
            "$targetCount ${context.resources.getString(R.string.exams)}"
}
