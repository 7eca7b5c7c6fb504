/*
 * Constraint lambda for an icon aligned to one reference's start. It is placed vertically within
 * the range from a second reference's top to a third reference's bottom.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainIconBlock(
    private val startTarget: ConstrainedLayoutReference,
    private val topTarget: ConstrainedLayoutReference,
    private val bottomTarget: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(startTarget.start)
        // With bias 0 the icon sits at the top of that vertical range, 16 dp below topTarget's
        // top, instead of being centred between top and bottom. Any extra space falls below it.
        constrainAs.linkTo(
            top = topTarget.top,
            bottom = bottomTarget.bottom,
            topMargin = 16.dp,
            bias = 0f,
        )
        constrainAs.height = Dimension.wrapContent
    }
}
