package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import n2.j

/**
 * Anchored between ref and bottomRef, with the side linked to the parent and the width from
 * Dimension.a().
 */
class FooterConstraints(
    private val ref: j.c_2,
    private val bottomRef: j.c_2
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(ref)
        constrainAs.i().linkTo(constrainAs.f().e())
        constrainAs.c().linkTo(constrainAs.f().a())
        constrainAs.d().linkTo(bottomRef)
        constrainAs.r(Dimension.a())
    }

}
