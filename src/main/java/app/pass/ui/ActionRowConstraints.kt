package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import n2.j

/**
 * Links the row's top to ref and its other sides to the parent, so the row fills the space below
 * ref.
 */
class ActionRowConstraints(private val ref: j.c_2) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(ref)
        constrainAs.i().linkTo(constrainAs.f().e())
        constrainAs.c().linkTo(constrainAs.f().a())
        constrainAs.d().linkTo(constrainAs.f().b())
        constrainAs.r(Dimension.a())
    }

}
