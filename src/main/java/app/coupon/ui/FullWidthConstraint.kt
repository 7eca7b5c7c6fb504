package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object FullWidthConstraint: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Four links in total, all targeting it.f(). Unlike ParentEdgeConstraint, this also links
        // it.g().
        it.g().linkTo(it.f().d())
        it.i().linkTo(it.f().e())
        it.c().linkTo(it.f().a())
        it.d().linkTo(it.f().b())
    }
}
