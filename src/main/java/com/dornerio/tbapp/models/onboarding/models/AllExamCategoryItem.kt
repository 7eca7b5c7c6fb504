/*
 * Holds a category row type, defaulting to the all-exams key, with three string type keys.
 */
package com.dornerio.tbapp.models.onboarding.models

data class AllExamCategoryItem(
    val type: String = CATEGORY_ALL_EXAMS,
) {
    companion object {
        const val CATEGORY_LOADING = "category_loading"
        const val CATEGORY_ALL_EXAMS = "category_all_exams"
        const val CATEGORY_STATE_EXAMS = "category_state_exams"
    }
}
