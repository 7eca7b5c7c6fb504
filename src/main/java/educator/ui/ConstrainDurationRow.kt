/*
 * Constraint block for a row between two references: it spans from the parent start to a vertical
 * guideline, 10dp below one reference and 6dp above the other.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainDurationRow(
    private val aboveRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val belowRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(aboveRef.bottom, margin = 10.dp)
        scope.end.linkTo(endGuideline)
        scope.bottom.linkTo(belowRef.top, margin = 6.dp)
        // The width fills the space between parent start and the guideline, so moving the
        // guideline resizes the row.
        scope.width = Dimension.fillToConstraints
    }
}
