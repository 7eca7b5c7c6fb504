/*
 * Places an element with its top linked to ref at a -9 dp margin and its start 10 dp in from the
 * parent's start; its size is left to its content.
 */
package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BadgeConstraints(
    private val ref: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref, margin = (-9).dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 10.dp)
    }

}
