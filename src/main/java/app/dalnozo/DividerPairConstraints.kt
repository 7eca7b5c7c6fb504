/*
 * Constraint block that fits an element between two references, top-aligned with the first one.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class DividerPairConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor.end, margin = 12.dp)
            top.linkTo(anchor.top, margin = 0.dp)
            end.linkTo(target.start, margin = 12.dp)
            // The width fills the gap from 12 dp after anchor's end to 12 dp before target's
            // start. If both references are 100 dp apart, the element is 76 dp wide.
            width = Dimension.fillToConstraints
        }
    }
}
