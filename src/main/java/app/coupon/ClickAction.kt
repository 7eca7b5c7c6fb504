package app.coupon

import hp0.l_2
import kotlin.jvm.internal.Lambda
import model.Coupon
import uo0.k0_2

/**
 * One button both applies and removes: an unapplied coupon sends its code, an applied one calls
 * the remove callback.
 */
internal class ClickAction(
    private val isApplied: Boolean,
    private val onTestClick: l_2<String, k0_2>,
    private val itemData: Coupon,
    private val onRemoveClick: hp0.a_2<k0_2>,
) : Lambda<k0_2>(0), hp0.a_2<k0_2> {
    override fun invoke(): k0_2 {
        if (!isApplied) {
            onTestClick.invoke(itemData.code)
        } else {
            onRemoveClick.invoke()
        }
        return k0_2.a
    }
}
