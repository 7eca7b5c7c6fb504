/*
 * Places an element 12dp below the referenced element's bottom and centers it horizontally in the
 * parent. It keeps the layout's default width.
 */
package masterclass.onboarding

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SkipLabelConstraints(private val indicatorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(indicatorRef.bottom, 12.dp)
        }
    }
}
