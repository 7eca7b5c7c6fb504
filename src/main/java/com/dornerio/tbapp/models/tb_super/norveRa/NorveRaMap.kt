/*
 * Pairs a primary goal with a string-to-string map of target goals.
 */
package com.dornerio.tbapp.models.tb_super.norveRa

data class NorveRaMap(
    val primaryGoal : PrimaryGoal,
    val targetGoalMap: Map<String, String>
)
