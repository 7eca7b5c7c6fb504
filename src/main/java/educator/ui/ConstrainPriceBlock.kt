/*
 * Constraint lambda that centres an element horizontally over a target by linking both of its
 * sides to the target's sides.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainPriceBlock(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(target.start)
        constrainAs.end.linkTo(target.end)
        // A -10 dp margin sets this element's top 10 dp above the target's top.
        constrainAs.top.linkTo(target.top, (-10).dp)
    }
}
