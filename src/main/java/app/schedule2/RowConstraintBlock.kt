package app.schedule2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The lesson card's series name: 12dp after [startRef]'s end, 8dp below [topRef], up to the
 * parent's end (12dp), full width in that span so that long names wrap and ellipsize.
 */
class RowConstraintBlock(
    private val startRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(startRef.end, margin = 12.dp)
            top.linkTo(topRef.bottom, margin = 8.dp)
            end.linkTo(parent.end, margin = 12.dp)
            width = Dimension.fillToConstraints
        }
    }
}
