/*
 * Links all four edges of the element to the matching parent edges. With no Dimension set, the
 * element keeps its own size and is centred in the parent.
 */
package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraints  : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
