/*
 * Goal counters default to zero, and notesCount and testsCount may also be null.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalStats(

	val studentCount: Int = 0,

	val popularity: Int = 0,

    val notesCount : Long? =0,

    val testsCount : Long? = 0
)
