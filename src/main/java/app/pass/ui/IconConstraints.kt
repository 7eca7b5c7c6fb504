package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import n2.j

/**
 * Same placement as BadgeConstraints: it sits 9.dp over ref and is inset 10.dp from the parent.
 */
class IconConstraints(private val ref: j.c_2) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(ref, margin = (-9).dp)
        constrainAs.i().linkTo(constrainAs.f().e(), margin = 10.dp)
    }

}
