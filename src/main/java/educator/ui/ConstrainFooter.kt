/*
 * Constraint block that fills the lower-right region, from a guideline to the parent end and from
 * a reference's bottom to the parent bottom.
 */
package educator.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFooter(
    private val aboveRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(aboveRef.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(startGuideline)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
        // Both dimensions fill the constraints, so the size follows the guideline and the
        // reference above rather than the content.
        scope.height = Dimension.fillToConstraints
    }
}
