/*
 * The start and end always link to the parent's start and end. useParent picks whether the top
 * follows the parent's top, passing h_2.m(4f), or the anchor's bottom.
 */
package masterclass.landing

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class ConditionalConstraintBlock(
    private val useParent: Boolean,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainAs(scope)
    }

    fun constrainAs(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        // When useParent is false, the top tracks the anchor, so the element moves whenever the
        // anchor does.
        if (useParent) {
            z_2.a_2.a(constrainAs.top, constrainAs.parent.top, h_2.m(4f), 0.0f, 4, null)
        } else {
            z_2.a_2.a(constrainAs.top, anchor.bottom, 0.0f, 0.0f, 6, null)
        }
    }
}
