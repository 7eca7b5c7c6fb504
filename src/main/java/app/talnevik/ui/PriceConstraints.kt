/*
 * Invoking it stretches a ConstraintLayout element from the parent's top down to ref's bottom,
 * through constrainPriceRow.
 */
package app.talnevik.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class PriceConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainPriceRow(constrainScope)
    }

    fun constrainPriceRow(constrainScope: ConstrainScope) {
        // Start and end both link to the parent, so with the default width the element is centered
        // horizontally.
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(ref.bottom, (-4).dp)
        constrainScope.height = Dimension.fillToConstraints
    }
}
