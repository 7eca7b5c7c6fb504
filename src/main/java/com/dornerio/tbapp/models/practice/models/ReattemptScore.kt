/*
 * Groups a remark, a button title and a nested score.
 */
package com.dornerio.tbapp.models.practice.models

data class ReattemptScore(
    val remark: String,
    val score: Score,
    val buttonTitle: String
){
    /**
     * Score is not a data class, so ReattemptScore equality compares Score by reference, not by
     * its values.
     */
    class Score(
        val accuracy: Float,
        val speed: Float,
        val accuracyStage: Int,
        val speedStage: Int,
        val targetAccuracy: Float,
        val targetSpeed: Float
    )
}
