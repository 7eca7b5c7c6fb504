/*
 * Constraint block filling the top-right area, from a start guideline to the parent end and from
 * 20dp under the parent top down to a reference's top.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainThumbnail(
    private val belowRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = 0.dp)
        scope.top.linkTo(scope.parent.top, margin = 20.dp)
        scope.bottom.linkTo(belowRef.top)
        scope.start.linkTo(startGuideline, margin = 0.dp)
        scope.width = Dimension.fillToConstraints
        // Filling both dimensions makes the item take exactly the region between its anchors,
        // whatever the content's own size.
        scope.height = Dimension.fillToConstraints
    }
}
