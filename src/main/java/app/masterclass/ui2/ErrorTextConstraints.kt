/*
 * Stretches an element across the whole parent width and places it 36 dp below the referenced
 * element.
 */
package app.masterclass.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ErrorTextConstraints(
    private val firstRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            constrainScope.parent.start
        )

        constrainScope.end.linkTo(
            constrainScope.parent.end
        )

        constrainScope.top.linkTo(
            firstRef.bottom,
            margin = 36.dp
        )

        // fillToConstraints takes the span between the start and end links, so both parent links
        // above are needed for the full width.
        constrainScope.width = Dimension.fillToConstraints
    }

}
