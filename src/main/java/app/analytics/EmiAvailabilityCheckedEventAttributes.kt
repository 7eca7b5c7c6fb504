/*
 * Immutable value with generated equals and copy; productType is "SelectCourse" when omitted.
 */
package app.analytics

data class EmiAvailabilityCheckedEventAttributes(
    val productName: String,
    val productID: String,
    val screen: String,
    val couponApplied: Boolean,
    val productType: String = "SelectCourse"
)
