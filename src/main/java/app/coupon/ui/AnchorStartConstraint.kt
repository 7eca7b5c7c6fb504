/*
 * Places a composable so its bottom lines up with the anchor's bottom, centered horizontally
 * between the parent's start and end.
 */
package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchorStartConstraint(private val anchor: ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(anchor.bottom)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
