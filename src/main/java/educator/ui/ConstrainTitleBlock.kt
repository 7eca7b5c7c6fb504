/*
 * Constraint lambda that aligns an element's start with one reference and its top with another,
 * without setting a size or margin.
 */
package educator.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTitleBlock(
    private val startTarget: ConstrainedLayoutReference,
    private val topTarget: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(startTarget.start)
        constrainAs.top.linkTo(topTarget.top)
    }
}
