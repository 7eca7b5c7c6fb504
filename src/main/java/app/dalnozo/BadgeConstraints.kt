/*
 * Constraint block that pins an element to the parent's top-left corner and lets it extend
 * rightward to 8 dp before the anchor's start.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class BadgeConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(anchor.start, margin = 8.dp)
            // The width spans exactly that gap, so long content stops short of the anchor.
            width = Dimension.fillToConstraints
        }
    }
}
