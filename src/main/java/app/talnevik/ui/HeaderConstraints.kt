/*
 * Invoking it places a ConstraintLayout element against ref through constrainSideAndBottom.
 */
package app.talnevik.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class HeaderConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainSideAndBottom(constrainScope)
    }

    fun constrainSideAndBottom(constrainScope: ConstrainScope) {
        // Top and bottom both link to ref's bottom edge, which centers the element on that edge so
        // that it straddles it.
        constrainScope.bottom.linkTo(ref.bottom)
        constrainScope.top.linkTo(ref.bottom)
        constrainScope.start.linkTo(ref.start, 16.dp)
    }
}
