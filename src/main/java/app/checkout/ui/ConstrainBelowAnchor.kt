/*
 * Constraint lambda that places an element to the right of the anchor and spans the parent's
 * height, inside 15dp margins at top and bottom.
 */
package app.checkout.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Start to anchor.end, top/bottom to parent, end to parent, fillToConstraints width.
 */
internal class ConstrainBelowAnchor(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(anchor.end, margin = 13.dp)
        constrain.top.linkTo(constrain.parent.top, margin = 15.dp)
        constrain.bottom.linkTo(constrain.parent.bottom, margin = 15.dp)
        constrain.end.linkTo(constrain.parent.end, margin = 90.dp)
        // The width fills whatever lies between the anchor's end plus 13dp and the parent's end
        // minus 90dp. For example, an anchor ending at 60dp in a 360dp parent leaves 197dp.
        constrain.width = Dimension.fillToConstraints
    }
}
