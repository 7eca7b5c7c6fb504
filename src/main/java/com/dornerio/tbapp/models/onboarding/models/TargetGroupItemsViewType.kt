/*
 * Splits category items into a main list and a separate more list.
 */
package com.dornerio.tbapp.models.onboarding.models

data class TargetGroupItemsViewType(
    val mainCategory: ArrayList<TargetCategoryItem>,
    val moreCategory: ArrayList<TargetCategoryItem>,
)
