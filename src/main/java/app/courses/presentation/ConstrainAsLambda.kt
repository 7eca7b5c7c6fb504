/*
 * Constrains a composable so it spans from the parent's top down to the anchor's top, with its
 * height stretched to fill that gap.
 */
package app.courses.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAsLambda(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchor.top)
        // Without fillToConstraints, the height would wrap its content instead of filling the
        // space between both links.
        constrainAs.height = Dimension.fillToConstraints
    }

}
