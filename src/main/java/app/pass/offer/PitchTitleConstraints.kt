/*
 * Anchors an element to the parent's start and, by linking both top and bottom, centres it
 * vertically with no end link.
 */
package app.pass.offer

import androidx.constraintlayout.compose.ConstrainScope

internal class PitchTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
        )
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom,
        )
    }
}
