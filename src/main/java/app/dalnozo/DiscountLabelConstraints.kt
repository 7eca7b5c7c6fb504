/*
 * Constraint block that right-aligns an element with the parent and places its bottom 4 dp above
 * the anchor's top.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DiscountLabelConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            // With no start link, the element keeps its own width and extends leftward from the
            // edge.
            bottom.linkTo(anchor.top, margin = 4.dp)
        }
    }
}
