package app.coupon

import hp0.l_2
import kotlin.jvm.internal.Lambda
import n2.f_2
import n2.l0_2
import n2.z_2
import uo0.k0_2

/**
 * Zero margins on both axes centre the element on the parent.
 */
internal object CenteredConstraints : Lambda<k0_2>(1), l_2<f_2, k0_2> {
    override fun invoke(constraintScope: f_2): k0_2 {
        l0_2.a_2.a(constraintScope.d(), constraintScope.f().b(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constraintScope.i(), constraintScope.f().e(), 0.0f, 0.0f, 6, null)
        return k0_2.a
    }
}
