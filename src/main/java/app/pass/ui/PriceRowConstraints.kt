package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import n2.j

/**
 * Like TitleRowConstraints, but the bottom is linked to the parent instead of a sibling.
 */
class PriceRowConstraints(private val ref: j.c_2) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(ref)
        // The 10.dp inset from the parent edge matches the title and badge rows.
        constrainAs.i().linkTo(constrainAs.f().e(), margin = 10.dp)
        constrainAs.d().linkTo(constrainAs.f().b())
        constrainAs.r(Dimension.a())
    }

}
