/*
 * A constraint block that stacks a child under a referenced composable and lets it span the parent
 * horizontally; each invocation applies the same links to the given scope.
 */
package app.schedule2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 *  Places the composable 12dp below the anchor composable
 *  Spans the parent's width
 */
class EndAnchorConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(cons: ConstrainScope) {
        cons.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Only the top is tied to the anchor, so the child keeps its own height.
            top.linkTo(anchorRef.bottom, margin = 12.dp)
            width = Dimension.fillToConstraints
        }
    }
}
