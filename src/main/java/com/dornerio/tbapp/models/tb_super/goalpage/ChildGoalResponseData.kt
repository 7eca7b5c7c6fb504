/*
 * Holds the child goals list, which may be null.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class ChildGoalResponseData (
    val goals: List<Goal>?
)
