/*
 * Closed set of three singleton plan variants; the content classes in this package pass
 * PassVariant, ProVariant or SuperVariant to PlanStatusRow.
 */
package app.pass.ui

sealed class PlanVariant {
    object ProVariant : PlanVariant()
    object SuperVariant : PlanVariant()
    object PassVariant : PlanVariant()
}
