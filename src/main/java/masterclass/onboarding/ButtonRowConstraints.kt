/*
 * Places an element 24dp below the referenced element's bottom and centers it horizontally between
 * the parent's edges. Width wraps its content, so the row never stretches to the parent's width.
 */
package masterclass.onboarding

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ButtonRowConstraints(private val indicatorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(indicatorRef.bottom, 24.dp)
            width = Dimension.wrapContent
        }
    }
}
