package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Only these three links are set. Every target is on it.f(), and no size is applied.
        it.d().linkTo(it.f().b())
        it.i().linkTo(it.f().e())
        it.c().linkTo(it.f().a())
    }
}
