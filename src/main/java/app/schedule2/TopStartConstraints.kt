package app.schedule2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Links start/end to parent with 5dp margins and bottom to parent, full width
 */
object TopStartConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(cons: ConstrainScope) {
        cons.apply {
            // With 5dp on each side, fillToConstraints gives the parent width minus 10dp.
            start.linkTo(parent.start, margin = 5.dp)
            end.linkTo(parent.end, margin = 5.dp)
            // The element is pinned to the parent bottom, and nothing links its top.
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
