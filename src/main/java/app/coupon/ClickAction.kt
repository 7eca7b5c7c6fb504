/*
 * Button click handler. While the coupon is not applied, it passes the coupon's code string to
 * onTestClick; otherwise it calls onRemoveClick. isApplied is fixed when the handler is built.
 */
package app.coupon

import kotlin.jvm.internal.Lambda
import coupon.Coupon

internal class ClickAction(
    private val isApplied: Boolean,
    private val onTestClick: Function1<String, Unit>,
    private val itemData: Coupon,
    private val onRemoveClick: kotlin.Function0<Unit>,
) : Lambda<Unit>(0), kotlin.Function0<Unit> {
    override fun invoke(): Unit {
        if (!isApplied) {
            onTestClick.invoke(itemData.coupon)
        } else {
            onRemoveClick.invoke()
        }
        return Unit
    }
}
