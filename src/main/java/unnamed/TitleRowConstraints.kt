/*
 * Positions a composable 16dp below the parent's top and 2dp after the referenced element's end,
 * with no end or bottom anchor.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleRowConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(ref.end, 2.dp)
        constrainScope.top.linkTo(constrainScope.parent.top, 16.dp)
    }
}
