/*
 * Constraint block that puts an element 12 dp below the anchor's bottom, 16 dp in from the
 * parent's start and end.
 */
package app.weldezo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RowItemConstraints(
    val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(anchor.bottom, margin = 12.dp)
            start.linkTo(parent.start, margin = 16.dp)
            // With both sides linked, the element is centred between the two 16 dp insets.
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
