package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import n2.j

/**
 * The negative top margin lets the badge overlap the element above it by 9.dp.
 */
class BadgeConstraints(
    private val ref: j.c_2
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(ref, margin = (-9).dp)
        constrainAs.i().linkTo(constrainAs.f().e(), margin = 10.dp)
    }

}
