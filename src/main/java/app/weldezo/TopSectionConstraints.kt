/*
 * Constraint block that links an element to the parent's top and sides and ends it 32 dp above the
 * anchor's top.
 */
package app.weldezo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopSectionConstraints(
    val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Top and bottom are both linked, so the element is centred vertically in that space.
            bottom.linkTo(anchor.top, margin = 32.dp)
        }
    }
}
