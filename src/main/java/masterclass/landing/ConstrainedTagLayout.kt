/*
 * Constraint block that links the end to the parent's end with h_2.m(16f). It ties the top and
 * bottom to the anchor's top and bottom, so the element's vertical placement follows the anchor.
 */
package masterclass.landing

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class ConstrainedTagLayout(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, h_2.m(16f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.top, anchor.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, anchor.bottom, 0.0f, 0.0f, 6, null)
    }
}
