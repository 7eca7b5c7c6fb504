/*
 * Top-level reply for category tags: success flag, message, and optional tag data.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter

import androidx.annotation.Keep

@Keep
data class GoalCategoryTagsResponse(
        val success:Boolean,
        val message:String,
        val data:GoalCategoryTagsData? = null
)
