/*
 * Places the title 16dp right of the image with its top aligned to the image top. Its end sits
 * 16dp before the start of the second reference, which the header passes as the View All text.
 */
package testseries.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(
    val imageRef: ConstrainedLayoutReference,
    val subHeadingRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(
                anchor = imageRef.top
            )

            start.linkTo(
                anchor = imageRef.end,
                margin = 16.dp
            )

            end.linkTo(
                anchor = subHeadingRef.start,
                margin = 16.dp
            )

            // With wrapContent the title keeps its measured width instead of stretching between
            // the two anchors.
            this.width = Dimension.wrapContent
        }
    }
}
