/*
 * Places an element 16 dp after the first reference and 12 dp below the second. It sets no end
 * link and no size, so the element keeps its own measured size.
 */
package app.masterclass.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LessonRowSpacingConstraints(private val firstRef: ConstrainedLayoutReference,
                                           private val secondRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(firstRef.end, margin = 16.dp)
        constrainScope.top.linkTo(secondRef.bottom, margin = 12.dp)

    }

}
