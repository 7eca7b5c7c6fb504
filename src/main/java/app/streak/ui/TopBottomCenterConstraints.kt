package app.streak.ui

import n2.f_2
import n2.l0_2
import n2.w_2
import n2.z_2

/**
 * Links top, bottom and end to the parent.
 */
internal object TopBottomCenterConstraints : (f_2) -> Unit {
    /**
     * Same as TopBottomStartConstraints, but the end is linked to the parent instead of to an
     * anchor.
     */
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.g(), constrainAs.f().d(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.d(), constrainAs.f().b(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.f().a(), 0.0f, 0.0f, 6, null)
        constrainAs.r(w_2.a_5.a())
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
