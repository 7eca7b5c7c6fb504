/*
 * Supplies a ConstraintLayout constraint block that sizes an element to the horizontal gap between
 * two references while sharing the first reference's vertical band.
 */
package app.analytics.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

// Places the element after `anchor` and before `trailing`, vertically aligned with `anchor`.
internal class PairConstraint(val anchor: ConstrainedLayoutReference, val trailing: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(anchor.end, margin = 5.dp)
        constrain.end.linkTo(trailing.start)
        constrain.top.linkTo(anchor.top)
        constrain.bottom.linkTo(anchor.bottom)
        // With both horizontal edges linked, fillToConstraints sets the width to the gap from 5 dp
        // after `anchor` to the start of `trailing`, so the element cannot extend past `trailing`.
        constrain.width = Dimension.fillToConstraints
    }
}
