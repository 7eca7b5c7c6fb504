/*
 * A constraint block that fills the parent between inset edges, with fixed 4dp sides and
 * caller-chosen top and bottom margins applied on every call.
 */
package app.schedule2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Links all sides to parent with 4dp start/end margins and the given top/bottom margins, full height
 */
class MarginConstraints(
    private val topMargin: Dp,
    private val bottomMargin: Dp

) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(cons: ConstrainScope) {
        cons.apply {
            start.linkTo(parent.start, margin = 4.dp)
            end.linkTo(parent.end, margin = 4.dp)
            top.linkTo(parent.top, margin = topMargin)
            bottom.linkTo(parent.bottom, margin = bottomMargin)
            // Height becomes the parent height minus topMargin and bottomMargin; for example, a
            // 100dp parent with 8dp and 12dp margins gives 80dp.
            height = Dimension.fillToConstraints
        }
    }
}
