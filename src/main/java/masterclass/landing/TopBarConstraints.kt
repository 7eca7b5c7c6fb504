/*
 * Builds constraints for a bar: its start is linked to the parent's end with a 16 dp margin, its
 * top to the reference's bottom and its bottom to the reference's top. Width and height are set to
 * wrap content, so the bar takes its own measured size instead of stretching between these links.
 */
package masterclass.landing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class TopBarConstraints(
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.end, 16.dp)
        constrainAs.top.linkTo(ref.bottom)
        constrainAs.bottom.linkTo(ref.top)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
