/*
 * Constraint block for a fixed 88dp-wide item between a start guideline and the parent end,
 * running from 24dp below the parent top down to a reference's top.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainTitleRow(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val belowRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(startGuideline)
        // With a fixed width between two horizontal anchors, the item sits centred in that span at
        // the default bias.
        scope.linkTo(
            start = startGuideline,
            top = scope.parent.top,
            end = scope.parent.end,
            bottom = belowRef.top,
            topMargin = 24.dp
        )
        scope.width = Dimension.value(88.dp)
        scope.height = Dimension.fillToConstraints
    }
}
