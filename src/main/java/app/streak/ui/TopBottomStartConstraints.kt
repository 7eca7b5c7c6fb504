package app.streak.ui

import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2

/**
 * Links top and bottom to the parent and the end to the start of [anchor].
 */
internal class TopBottomStartConstraints(private val anchor: g_2) : (f_2) -> Unit {
    /**
     * The end is linked to the start of anchor with no margin, while top and bottom are linked to
     * the parent.
     */
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.g(), constrainAs.f().d(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.d(), constrainAs.f().b(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), anchor.e(), 0.0f, 0.0f, 6, null)
        constrainAs.r(w_2.a_5.a())
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
