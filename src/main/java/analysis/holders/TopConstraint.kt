/*
 * Places a constrained child 10dp beyond its parent's top and end edges using negative margins.
 */
package analysis.holders

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

internal object TopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top, Dp(-10F))
        p1.end.linkTo(p1.parent.end, Dp(-10F))
    }
}
