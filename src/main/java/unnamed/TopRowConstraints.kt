/*
 * Anchors a composable 8dp from the parent's start, in the band between the parent's top and the
 * referenced element.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TopRowConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, 8.dp)
        constrainScope.top.linkTo(constrainScope.parent.top, 16.dp)
        // Top and bottom links together center it vertically in that band, with the 16dp and 4dp
        // margins applied.
        constrainScope.bottom.linkTo(ref.top, 4.dp)
        constrainScope.width = Dimension.fillToConstraints
    }
}
