/*
 * Payload holding a nullable list of Goal entries, so readers must handle null.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class SimilarGoalsResponseData(
    val goals: List<Goal>?
)
