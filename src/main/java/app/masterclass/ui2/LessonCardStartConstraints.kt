/*
 * Places an element 12 dp after the first reference, 15 dp below the second and 12 dp before the
 * third, with its width filling that span. It keeps the element in layout only when isPast is
 * true.
 */
package app.masterclass.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class LessonCardStartConstraints(private val firstRef: ConstrainedLayoutReference,
                                        private val secondRef: ConstrainedLayoutReference,
                                        private val thirdRef: ConstrainedLayoutReference,
                                        private val isPast : Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // The start margin here is 12 dp, against 16 dp in LessonCardEndConstraints. With the same
        // firstRef, the two elements' start edges sit 4 dp apart.
        constrainScope.start.linkTo(firstRef.end, margin = 12.dp)

        constrainScope.top.linkTo(
            secondRef.bottom,
            margin = 15.dp
        )

        constrainScope.end.linkTo(
            thirdRef.start, margin = 12.dp
        )

        constrainScope.width = Dimension.fillToConstraints
        constrainScope.visibility = if(isPast) Visibility.Visible else Visibility.Gone
    }

}
