/*
 * Invoking it pins a ConstraintLayout element to the parent's end and top, bounded below by ref,
 * through constrainIconRow.
 */
package app.talnevik.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class IconConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainIconRow(constrainScope)
    }

    fun constrainIconRow(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, 20.dp)
        // The top and bottom links center the element between 4dp below the parent top and 4dp
        // above ref's bottom.
        constrainScope.top.linkTo(constrainScope.parent.top, 4.dp)
        constrainScope.bottom.linkTo(ref.bottom, 4.dp)
    }
}
