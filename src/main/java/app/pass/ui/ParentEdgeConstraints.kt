package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links all four sides to the parent's edges, so the content spans the parent.
 */
object ParentEdgeConstraints  : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(constrainAs.f().d())
        constrainAs.d().linkTo(constrainAs.f().b())
        constrainAs.c().linkTo(constrainAs.f().a())
        constrainAs.i().linkTo(constrainAs.f().e())
    }
}
