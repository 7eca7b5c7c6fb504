package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import n2.g_2
import n2.j

/**
 * Constraint block that pins the composable's top to ref and its sides to the edges of refs; both
 * dimensions use Dimension.a().
 */
class ToolbarConstraints(
    private val ref: j.c_2,
    private val refs: g_2
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(ref)
        constrainAs.i().linkTo(refs.e())
        constrainAs.c().linkTo(refs.a())
        constrainAs.d().linkTo(constrainAs.f().b())
        constrainAs.r(Dimension.a())
        constrainAs.p(Dimension.a())
    }

}
