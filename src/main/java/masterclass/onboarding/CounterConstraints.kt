/*
 * Places an element 20dp below the referenced element's bottom and centers it horizontally in the
 * parent. No width is set here, so the element keeps the layout's default width.
 */
package masterclass.onboarding

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CounterConstraints(private val indicatorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(indicatorRef.bottom, margin = 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
