/*
 * Constraint block that places an element in the region right of target and below anchor,
 * extending to the parent's bottom-right.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DividerConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // verticalBias 1f drops the element to the parent's bottom, at least 6 dp below the
            // anchor. Horizontally it is centred between target's end and the parent's end.
            linkTo(
                start = target.end,
                top = anchor.bottom,
                end = parent.end,
                bottom = parent.bottom,
                topMargin = 6.dp,
                verticalBias = 1f
            )
        }
    }
}
