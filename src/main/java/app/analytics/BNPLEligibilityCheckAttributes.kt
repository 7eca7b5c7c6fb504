/*
 * Immutable record of BNPL eligibility details; eligibleValue is its only integer field.
 */
package app.analytics

data class BNPLEligibilityCheckAttributes(
    val screen: String,
    val currentGoalID: String,
    val eligibilityStatus: String,
    val eligibleValue: Int,
    val activeTargets: String,
)
