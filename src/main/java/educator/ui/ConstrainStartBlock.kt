/*
 * Constraint lambda that top-aligns an element with a target and places it just after the target's
 * end, with its width wrapping its content.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartBlock(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(target.top)
        // Bias 0 keeps the element at the start of the range from the target's end to the parent's
        // end, 4 dp after the target, rather than centred in that range.
        constrainAs.linkTo(
            start = target.end,
            end = constrainAs.parent.end,
            startMargin = 4.dp,
            bias = 0f,
        )
        constrainAs.width = Dimension.wrapContent
    }
}
