package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import n2.j

/**
 * Top follows ref, and the bottom is bounded by bottomRef rather than by the parent.
 */
class TitleRowConstraints(
    private val ref: j.c_2,
    private val bottomRef: j.c_2
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(ref)
        // The 10.dp margin keeps the row off the parent edge given by f().e().
        constrainAs.i().linkTo(constrainAs.f().e(), margin = 10.dp)
        constrainAs.d().linkTo(bottomRef)
        constrainAs.r(Dimension.a())
    }

}
