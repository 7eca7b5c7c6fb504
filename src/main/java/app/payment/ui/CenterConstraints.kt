package app.payment.ui

import n2.f_2
import n2.l0_2
import n2.w_2
import n2.z_2

internal object CenterConstraints : (f_2) -> Unit {
    /**
     * Centers the element horizontally under the top anchor and sets its width constraint.
     */
    override fun invoke(constrainScope: f_2) {
        // The trailing mask and marker keep the library's default margins
        z_2.a_2.a(constrainScope.i(), constrainScope.f().e(), 0.0f, 0.0f, 6, null)
        // Start and end both link to the parent, which keeps it horizontally centered.
        l0_2.a_2.a(constrainScope.g(), constrainScope.f().d(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainScope.d(), constrainScope.f().b(), 0.0f, 0.0f, 6, null)
        constrainScope.r(w_2.a_5.a())
    }
}
