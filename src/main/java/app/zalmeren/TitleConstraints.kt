package app.zalmeren

import l2.h_2
import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2

/**
 * Places the title relative to the passed reference, which the card passes as the image reference.
 */
internal class TitleConstraints(
    private val priceReference: g_2,
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // set constraints

        with(scope) {

            z_2.a_2.a(i(), f().e(), 0.0f, 0.0f, 6, null)
            l0_2.a_2.a(g(), priceReference.b(), h_2.m(12f), 0.0f, 4, null)
            l0_2.a_2.a(d(), f().b(), 0.0f, 0.0f, 6, null)

            r(w_2.a_5.a())
        }
    }
}
