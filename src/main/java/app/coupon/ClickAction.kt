package app.coupon

import kotlin.Function1 as l_2
import kotlin.jvm.internal.Lambda
import coupon.Coupon
import kotlin.Unit as k0_2

/**
 * One button both applies and removes: an unapplied coupon sends its code, an applied one calls
 * the remove callback.
 */
internal class ClickAction(
    private val isApplied: Boolean,
    private val onTestClick: l_2<String, k0_2>,
    private val itemData: Coupon,
    private val onRemoveClick: kotlin.Function0<k0_2>,
) : Lambda<k0_2>(0), kotlin.Function0<k0_2> {
    override fun invoke(): k0_2 {
        if (!isApplied) {
            onTestClick.invoke(itemData.coupon)
        } else {
            onRemoveClick.invoke()
        }
        return k0_2
    }
}
