package offer.ui

import l2.h_2
import n2.f_2
import n2.g_2
import n2.l0_2
import n2.z_2

/**
 * Pins both horizontal sides to the footer's e() anchor with no margin and sets the top 16dp below
 * the footer's b() anchor.
 */
internal class FooterConstraints(
    private val footer: g_2
) : Function1<f_2, Unit> {

    override fun invoke(constrainAs: f_2) {
        z_2.a_2.a(constrainAs.i(), footer.e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), footer.e(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.d(), footer.b(), h_2.m(16f), 0.0f, 4, null)
    }
}
