/*
 * Places an element centered horizontally in the parent at its content width, with its top linked
 * to the referenced element's bottom using a negative 48dp margin rather than a gap.
 */
package masterclass.onboarding

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ArrowStartConstraints(private val indicatorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(indicatorRef.bottom, -48.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.wrapContent
        }
    }
}
