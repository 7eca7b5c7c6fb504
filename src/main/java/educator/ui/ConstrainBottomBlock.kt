/*
 * Constraint lambda that places an element directly above a target reference. The element starts
 * at the target's start and stretches to the parent's end.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBottomBlock(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(target.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The 4 dp margin leaves a gap between this element's bottom and the target's top.
        constrainAs.bottom.linkTo(target.top, 4.dp)
        constrainAs.width = Dimension.fillToConstraints
    }
}
