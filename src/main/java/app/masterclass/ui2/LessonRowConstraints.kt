/*
 * Positions an element 16 dp after the first reference and 8 dp below the second, and stretches it
 * to 16 dp short of the parent's end.
 */
package app.masterclass.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LessonRowConstraints(private val firstRef: ConstrainedLayoutReference,
                                    private val secondRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {

        constrainScope.start.linkTo(firstRef.end, margin = 16.dp)
        constrainScope.top.linkTo(secondRef.bottom, margin = 8.dp)

        constrainScope.end.linkTo(
            constrainScope.parent.end, margin = 16.dp
        )

        // The width spans from the start linked to firstRef to the end linked to the parent. For
        // example, if firstRef ends at 100 dp in a 400 dp parent, the width is 400 - 16 - 100 - 16
        // = 268 dp.
        constrainScope.width = Dimension.fillToConstraints

    }

}
