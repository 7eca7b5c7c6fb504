package app.coupon

import hp0.l_2
import i0.v0_2
import kotlin.jvm.internal.Lambda
import l2.h_2
import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2
import uo0.k0_2

/**
 * Lays out the price text after the icon, 11 dp from the top, and ends it before whichever chip is
 * visible.
 */
internal class PriceConstraints(
    private val iconRef: g_2,
    private val timerRef: g_2,
    private val buttonRef: g_2,
    private val couponCode: v0_2<String?>
) : Lambda<k0_2>(1), l_2<f_2, k0_2> {
    override fun invoke(constraintScope: f_2): k0_2 {
        val createConstraintId = constraintScope.g()
        val componentReference = iconRef.b()
        l0_2.a_2.a(createConstraintId, componentReference, h_2.m(7f), 0.0f, 4, null)
        val createConstraintId2 = constraintScope.i()
        val componentReference2 = constraintScope.f().e()
        z_2.a_2.a(createConstraintId2, componentReference2, h_2.m(11f), 0.0f, 4, null)
        // End before the timer chip when it is shown, otherwise before the button.
        if (getCouponCode(couponCode) != null) {
            l0_2.a_2.a(
                constraintScope.d(),
                timerRef.d(),
                h_2.m(4f),
                0.0f,
                4,
                null
            )
        } else {
            l0_2.a_2.a(
                constraintScope.d(),
                buttonRef.d(), h_2.m(4f), 0.0f, 4, null
            )
        }
        // The width rule applies to the end constraint chosen above.
        constraintScope.r(w_2.a_5.a())
        return k0_2.a
    }
}
