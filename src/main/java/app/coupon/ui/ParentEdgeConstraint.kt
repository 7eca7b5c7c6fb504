/*
 * Pins a composable to the parent's bottom edge, centered horizontally between the parent's start
 * and end.
 */
package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
