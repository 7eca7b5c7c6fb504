/*
 * Constraint block that places an element 8 dp below the anchor, spanning from the parent's start
 * to the anchor's end.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class PriceDropConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(anchor.bottom, margin = 8.dp)
            end.linkTo(anchor.end)
            // The width fills that span, so the element is never wider than the anchor's right
            // edge allows.
            width = Dimension.fillToConstraints
        }
    }
}
