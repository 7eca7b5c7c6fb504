/*
 * Holds request parameters whose strings default to empty, with only the title read-only, and a
 * skill-course flag defaulting to false.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

data class SuperRequestBundle(
    var goalId: String = "",
    val goalTitle: String = "",
    var groupId: String = "",
    var subjectId: String = "",
    var toastSortBy: String = "",
    var includeSkillCourse: Boolean = false
)
