package offer.ui

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

/**
 * Pins both vertical sides to the footer's top with no margin and sets the end 16dp before the
 * footer's end.
 */
internal class FooterConstraints(
    private val footer: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        z_2.a_2.a(constrainAs.top, footer.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, footer.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, footer.end, h_2.m(16f), 0.0f, 4, null)
    }
}
