/*
 * Wraps the category tag list, null when absent.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Kept so code shrinking leaves its names for JSON parsing.
 */
@Keep
@Parcelize
data class GoalCategoryTagsData(
        val tags:List<GoalCategoryTag>? = null
):Parcelable
