/*
 * Places an element 12dp below the referenced element's bottom. Its width wraps its content, and
 * it is centered in the space left after a 36dp inset from each side of the parent.
 */
package masterclass.onboarding

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class IndicatorRowConstraints(private val indicatorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(indicatorRef.bottom, 12.dp)
            start.linkTo(parent.start, 36.dp)
            end.linkTo(parent.end, 36.dp)
            width = Dimension.wrapContent
        }
    }
}
