/*
 * A stateless constraint block that links each edge of a composable to the matching parent edge.
 */
package app.coupon.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object FullWidthConstraint: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.bottom.linkTo(it.parent.bottom)
    }
}
