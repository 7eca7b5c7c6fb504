/*
 * Places a composable directly below the referenced element, horizontally centered between that
 * element's start and end edges.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CenteredRowConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(ref.start)
        constrainScope.top.linkTo(ref.bottom)
        constrainScope.end.linkTo(ref.end)
    }
}
