/*
 * Constraint block for a row whose top hangs from ref, whose bottom meets the parent's bottom, and
 * whose start sits 10 dp in from the parent's start.
 */
package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class PriceRowConstraints(private val ref: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref)
        // The 10 dp start inset matches TitleRowConstraints, so both rows begin at the same
        // horizontal position.
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 10.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.fillToConstraints
    }

}
