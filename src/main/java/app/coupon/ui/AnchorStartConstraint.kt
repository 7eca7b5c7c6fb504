package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchorStartConstraint(private val anchor: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // This matches ParentEdgeConstraint except for this link, which targets the captured
        // anchor instead of it.f().
        it.d().linkTo(anchor.b())
        it.i().linkTo(it.f().e())
        it.c().linkTo(it.f().a())
    }
}
