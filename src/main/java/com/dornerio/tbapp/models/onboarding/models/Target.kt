/*
 * Exam target with its supergroup info, plus mutable state for enrollment, selection, privacy,
 * origin and the chosen supergroup.
 */
package com.dornerio.tbapp.models.onboarding.models

import com.dornerio.tbapp.models.onboarding.SuperGroupInfo

data class Target(
    val title: String,
    val _id: String,
    val logo: String,
    val isState: Boolean,
    val superGroupInfo: List<SuperGroupInfo>,
) {
    /**
     * These properties are declared in the body, so data-class equals, hashCode and copy ignore
     * them.
     */
    var isEnrolled: Boolean = false
    var isSelected: Boolean = false
    var isPrivate: Boolean = false
    var from: String = ""

    //selected supergroup here
    var selectedSuperGroup: String = ""

    companion object {
        const val EXAM_CATEGORIES_FRAGMENT = "exam_categories_fragment"
        const val ALL_EXAM_FRAGMENT = "all_exam_fragment"
    }
}
