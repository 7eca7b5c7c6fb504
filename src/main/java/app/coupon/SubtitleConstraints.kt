package app.coupon

import hp0.l_2
import kotlin.jvm.internal.Lambda
import l2.h_2
import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2
import uo0.k0_2

/**
 * Anchors the subtitle 12 dp from the parent and puts its bottom flush with the description's top,
 * with no margin.
 */
internal class SubtitleConstraints(
    private val descriptionRef: g_2
) : Lambda<k0_2>(1), l_2<f_2, k0_2> {
    override fun invoke(constraintScope: f_2): k0_2 {
        l0_2.a_2.a(
            constraintScope.d(),
            constraintScope.f().b(),
            h_2.m(12f),
            0.0f,
            4,
            null
        )
        z_2.a_2.a(constraintScope.c(), descriptionRef.a(), 0.0f, 0.0f, 6, null)
        constraintScope.p(w_2.a_5.a())
        return k0_2.a
    }
}
