package offer.ui

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import n2.l0_2
import n2.z_2

/**
 * Places the avatar 20dp below the reference's bottom, and aligns its start and end 4dp inside the
 * reference's start and the avatar's end anchor.
 */
internal class AvatarConstraints(
    private val avatar: g_2
) : Function1<f_2, Unit> {

    override fun invoke(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.top, constrainAs.parent.top, h_2.m(20f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.end, constrainAs.parent.end, h_2.m(4f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.start, avatar.start, h_2.m(4f), 0.0f, 4, null)
    }
}
