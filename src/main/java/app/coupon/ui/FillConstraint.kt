/*
 * Places a composable in the parent's space above the anchor, stretched across the full width
 * between the parent's start and end.
 */
package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FillConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // The bottom meets the anchor's top, so the element sits directly above the anchor.
        it.bottom.linkTo(anchor.top)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
        // Applied after all links. The value comes from Dimension.a_5.a().
        it.width = Dimension.fillToConstraints
    }
}
