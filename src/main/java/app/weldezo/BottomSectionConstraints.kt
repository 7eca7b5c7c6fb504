/*
 * Constraint block that centres an element horizontally in the parent and links its bottom to the
 * bottom of a given anchor.
 */
package app.weldezo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomSectionConstraints(
    val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Start and end are both linked to the parent, so the element sits centred across the
            // parent's width.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Negative margin lets this section overlap the bottom of the anchor.
            bottom.linkTo(anchor.bottom, margin = (-32).dp)
        }
    }
}
