/*
 * Pins whatever element it constrains to its parent's start and top edges.
 */
package educator.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstraintBlock : (ConstrainScope) -> Unit {

    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        constraint.top.linkTo(constraint.parent.top)
    }
}
