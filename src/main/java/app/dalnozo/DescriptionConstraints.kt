/*
 * Constraint block that places an element between the parent's top and the anchor's top, with 16
 * dp side insets.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class DescriptionConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top)
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(anchor.top)
            // The width fills the parent minus both 16 dp margins, and the element is centred
            // vertically in the space above the anchor.
            width = Dimension.fillToConstraints
        }
    }
}
