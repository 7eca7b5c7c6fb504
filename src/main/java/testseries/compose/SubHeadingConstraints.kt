/*
 * Places the subheading 4dp under the title, aligned to the title's start and kept 16dp from the
 * parent's bottom and end.
 */
package testseries.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

internal class SubHeadingConstraints(val titleRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(anchor = titleRef.bottom, margin = 4.dp)
            start.linkTo(anchor = titleRef.start)
            bottom.linkTo(anchor = parent.bottom, margin = 16.dp)
            end.linkTo(
                anchor = parent.end,
                margin = 16.dp
            )
            // With wrapContent the text keeps its measured width instead of stretching across the
            // span from the title start to the parent end.
            width = Dimension.wrapContent
        }
    }
}
