/*
 * Response envelope where success defaults to false, message to empty, and data must be supplied.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalResponse(

    val success: Boolean = false,

    val message: String? = "",

    val data: GoalResponseData
)
