/*
 * Pins a composable to the parent's bottom, horizontally between the first reference's start and
 * the second reference's end.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DividerConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(first.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(second.end)
        val dimension = Dimension
        // With wrap-content width the element does not stretch across that span; it sits centered
        // between the two horizontal anchors.
        constrainScope.width = dimension.wrapContent
        constrainScope.height = dimension.wrapContent
    }
}
