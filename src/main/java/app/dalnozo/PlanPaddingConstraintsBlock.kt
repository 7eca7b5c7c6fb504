/*
 * Constraint block that places an item 8 dp below the reference's top and spans it horizontally
 * between the reference's start and end. Bias 0 aligns it to the start, and its width fills that
 * span.
 */
package app.dalnozo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PlanPaddingConstraintsBlock(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(ref.top, margin = 8.dp)
            linkTo(ref.start, ref.end, bias = 0f)
            width = Dimension.fillToConstraints
        }
    }
}
