/*
 * A constraint block that lines a child up with two other children and a vertical anchor: its
 * start follows one reference, its vertical span follows another, and its end stops at the given
 * anchor.
 */
package app.schedule2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Start linked to start of [firstRef]
 * Top/bottom linked to [secondRef] with 6dp margins
 * End linked to [endAnchor], full width
 *
 */
class PairedAnchorConstraints(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(cons: ConstrainScope) {
        cons.apply {
            start.linkTo(firstRef.start)
            top.linkTo(secondRef.top, margin = 6.dp)
            bottom.linkTo(secondRef.bottom, margin = 6.dp)
            end.linkTo(endAnchor)
            // Width fills the space from firstRef's start to endAnchor, while height stays its
            // own, centred between secondRef's top and bottom inset by 6dp each.
            width = Dimension.fillToConstraints
        }
    }
}
