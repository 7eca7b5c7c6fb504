/*
 * Stateless singleton constraint lambda that centres an element horizontally in the parent and
 * pins it to the parent's bottom.
 */
package educator.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainCenterBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
