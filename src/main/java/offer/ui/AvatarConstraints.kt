package offer.ui

import l2.h_2
import n2.f_2
import n2.g_2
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
        l0_2.a_2.a(constrainAs.g(), constrainAs.f().d(), h_2.m(20f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.f().a(), h_2.m(4f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.i(), avatar.e(), h_2.m(4f), 0.0f, 4, null)
    }
}
