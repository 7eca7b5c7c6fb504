package app.schedule2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The lesson card's instructor name: under [anchorRef] (4dp), aligned to its start.
 */
class SingleConstraintBlock(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(anchorRef.start)
            top.linkTo(anchorRef.bottom, margin = 4.dp)
        }
    }
}
