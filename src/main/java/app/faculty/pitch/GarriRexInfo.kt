/*
 * Wraps the cheapest subscription of a goal, which may be null.
 */
package app.faculty.pitch

data class GarriRexInfo(
    val cheapestSubscriptionOfGoal: CheapestSubscriptionOfGoal?
)
