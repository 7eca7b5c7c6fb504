/*
 * Wraps a single Goal; @Keep shields it from code shrinking.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalResponseData(

	val goal: Goal
)
