/*
 * Pins a title to the parent's top and start, and its end edge depends on subtitle.
 */
package app.talnevik.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(
    private val subtitle: String?,
    private val ref: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // With a null or empty subtitle the end reaches the parent end; otherwise it stops at
        // ref's start. fillToConstraints makes the width span that range.
        if (subtitle.isNullOrEmpty()) {
            constrainScope.end.linkTo(constrainScope.parent.end)
        } else {
            constrainScope.end.linkTo(ref.start)
        }
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
