/*
 * Immutable record of five required strings, with generated equals, hashCode and copy.
 */
package app.analytics

data class SubscriptionProductChangedAttributes(
    val goalId: String,
    val goalName: String,
    val screen: String,
    val productId: String,
    val productName: String
)
