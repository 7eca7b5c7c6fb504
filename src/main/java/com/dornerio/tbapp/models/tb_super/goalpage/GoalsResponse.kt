/*
 * Envelope with a success flag, a nullable message and the goals data.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalsResponse(
    val success: Boolean = false,
    val message: String? = "",
    val data: GoalsResponseData
)
