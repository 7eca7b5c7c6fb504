package app.masterclass.ui2

import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2

/**
 * Fills the width and the height between the parent top and the reference top.
 */
internal class CenteredRowConstraints(
    private val reference: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constrain: f_2): Unit {
        z_2.a_2.a(constrain.i(), constrain.f().e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.c(), reference.e(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrain.g(), constrain.f().d(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrain.d(), constrain.f().b(), 0.0f, 0.0f, 6, null)
        constrain.r(w_2.a_5.a())
        // Height also fills the constrained space, from the parent top down to the reference.
        constrain.p(w_2.a_5.a())
    }
}
