/*
 * Constrains a composable against a reference: its top goes to the reference's bottom, its bottom
 * to the reference's top, and its end to the reference's end.
 */
package masterclass.landing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndAlignedConstraints(
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref.bottom)
        constrainAs.bottom.linkTo(ref.top)
        constrainAs.end.linkTo(ref.end)
    }
}
