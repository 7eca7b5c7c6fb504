/*
 * Constraint lambda for a full-width strip that starts at one reference's start and runs to the
 * parent's end. It sits above a second, content reference.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainDividerBlock(
    private val startTarget: ConstrainedLayoutReference,
    private val contentTarget: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(startTarget.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The 8 dp margin keeps the strip 8 dp above the content reference's top edge;
        // fillToConstraints on the next line then spans the start-to-end range.
        constrainAs.bottom.linkTo(contentTarget.top, 8.dp)
        constrainAs.width = Dimension.fillToConstraints
    }
}
