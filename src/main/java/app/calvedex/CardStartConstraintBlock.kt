/*
 * A constraint block for a ConstraintLayout child that links its start, top and bottom to the
 * parent, which holds it at the start edge and centres it vertically.
 */
package app.calvedex

import androidx.constraintlayout.compose.ConstrainScope

internal object CardStartConstraintBlock : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
