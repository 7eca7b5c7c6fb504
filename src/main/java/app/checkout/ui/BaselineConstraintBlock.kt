package app.checkout.ui

import n2.f_2
import n2.l0_2
import n2.w_2
import n2.z_2

/**
 * Anchors three edges to the parent with no margins, then applies a size setting.
 */
internal object BaselineConstraintBlock : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.d(), constrainAs.f().b(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.i(), constrainAs.f().e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.f().a(), 0.0f, 0.0f, 6, null)
        constrainAs.p(w_2.a_5.b())
    }
}
