/*
 * Constraint lambda that centres an element horizontally in the parent and anchors its bottom to a
 * target's top. The offset depends on the section style.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainOffsetBlock(
    private val style: SectionStyle,
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The margin is -25 dp for ExpandedStyle and -15 dp for every other style; being negative,
        // it pushes the bottom edge past the target's top instead of leaving a gap.
        constrainAs.bottom.linkTo(
            target.top,
            if (style == SectionStyle.ExpandedStyle) (-25).dp else (-15).dp,
        )
    }
}
