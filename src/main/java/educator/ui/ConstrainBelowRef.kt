/*
 * Constraint block that places an item to the right of a reference, 8dp after its end, and
 * stretches its height to span the reference's top and bottom.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowRef(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.end, margin = 8.dp)
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
