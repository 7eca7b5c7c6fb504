/*
 * Response wrapper with a success flag, a nullable message and a SimilarGoalsResponseData payload.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class SimilarGoalsResponse(
    val success: Boolean = false,
    val message: String? = "",
    val data: SimilarGoalsResponseData
)
