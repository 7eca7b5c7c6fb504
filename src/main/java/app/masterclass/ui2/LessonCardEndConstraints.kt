/*
 * Places an element 16 dp after the first reference, 15 dp below the second and 12 dp before the
 * third, with its width filling that span. It shows the element only when isPast is false.
 */
package app.masterclass.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class LessonCardEndConstraints(private val firstRef: ConstrainedLayoutReference,
                                        private val secondRef: ConstrainedLayoutReference,
                                        private val thirdRef: ConstrainedLayoutReference,
                                        private val isPast : Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(firstRef.end, margin = 16.dp)

        constrainScope.top.linkTo(
            secondRef.bottom,
            margin = 15.dp
        )

        constrainScope.end.linkTo(
            thirdRef.start, margin = 12.dp
        )

        constrainScope.width = Dimension.fillToConstraints
        // Gone drops the element out of layout rather than leaving blank space. The rule is the
        // reverse of LessonCardStartConstraints, which shows its element only when isPast is true.
        constrainScope.visibility = if(isPast) Visibility.Gone else Visibility.Visible
    }

}
