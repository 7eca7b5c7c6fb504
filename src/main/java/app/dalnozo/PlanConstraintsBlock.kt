/*
 * Constraint block for Compose ConstraintLayout that places an item's top directly under the given
 * reference and its end at the parent's end.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PlanConstraintsBlock(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(ref.bottom)
            end.linkTo(parent.end)
        }
    }
}
