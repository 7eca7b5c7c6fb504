package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.w_2

internal class FillConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Links to the same-named anchor d() on the captured reference, not to its b().
        it.d().linkTo(anchor.d())
        it.i().linkTo(it.f().e())
        it.c().linkTo(it.f().a())
        it.g().linkTo(it.f().d())
        // Applied after all links. The value comes from w_2.a_5.a().
        it.r(w_2.a_5.a())
    }
}
