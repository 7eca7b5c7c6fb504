/*
 * Pins the first avatar to the parent's start edge and centres it vertically between the parent's
 * top and bottom.
 */
package app.auth.ui

import androidx.constraintlayout.compose.ConstrainScope

object FirstAvatarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
