package app.masterclass.ui2

import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2

/**
 * Spans horizontally from the end of first to the end of second, and vertically matches first's
 * top and bottom.
 */
internal class ReferenceEdgesConstraints(
    private val first: g_2,
    private val second: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constrain: f_2): Unit {
        l0_2.a_2.a(constrain.g(), first.b(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrain.d(), second.d(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.i(), first.e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.c(), first.a(), 0.0f, 0.0f, 6, null)
        // Width fills the constrained space between both anchors.
        constrain.r(w_2.a_5.a())
    }
}
