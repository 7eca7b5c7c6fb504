/*
 * Constraint block that centres an element horizontally in the parent, 20 dp below the anchor's
 * bottom.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class IconConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The element has no bottom link, so it keeps its own height below the anchor.
            top.linkTo(anchor.bottom, margin = 20.dp)
        }
    }
}
