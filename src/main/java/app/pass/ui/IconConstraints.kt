/*
 * Uses the same placement as BadgeConstraints: the top links to ref at a -9 dp margin and the
 * start sits 10 dp from the parent's start, with the size left to the content.
 */
package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class IconConstraints(private val ref: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref, margin = (-9).dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 10.dp)
    }

}
