/*
 * Response holding a success flag, a nullable message and a required data string.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class PostSelectedGoalResponse(
    val success: Boolean = false,
    val message: String? = "",
    val data: String
)
