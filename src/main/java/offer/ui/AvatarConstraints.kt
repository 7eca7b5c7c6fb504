package offer.ui

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

/**
 * Places the element 20dp after the parent's start, 4dp above the parent's bottom and 4dp below the
 * avatar's top.
 */
internal class AvatarConstraints(
    private val avatar: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, h_2.m(20f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, h_2.m(4f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.top, avatar.top, h_2.m(4f), 0.0f, 4, null)
    }
}
