/*
 * Constraint lambda that puts an element to the right of a target and bottom-aligns the two,
 * sizing its width to its own content.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainEndBlock(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The 16 dp start margin leaves a fixed horizontal gap after the target's end.
        constrainAs.start.linkTo(target.end, 16.dp)
        constrainAs.bottom.linkTo(target.bottom)
        constrainAs.width = Dimension.wrapContent
    }
}
