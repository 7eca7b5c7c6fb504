/*
 * Holds a mixed-type item list plus mutable group display state.
 */
package com.dornerio.tbapp.models.onboarding.models

data class ExamCategoryHeaderData(
    val items: ArrayList<Any>
) {
    /**
     * These body properties are left out of data-class equals, hashCode and copy.
     */
    var showGroups = false
    var targetSupergroupDetails: TargetSuperGroup.Data.TargetCategory ?= null
    var targetGroupData : TargetGroupItemsViewType? = null
}
