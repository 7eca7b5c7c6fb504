/*
 * Places a composable against a reference: its end is linked to the reference's start and its top
 * to the reference's top. No horizontal start or vertical bottom link is set.
 */
package masterclass.landing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAlignedConstraints(
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(ref.start)
        constrainAs.top.linkTo(ref.top)
    }
}
