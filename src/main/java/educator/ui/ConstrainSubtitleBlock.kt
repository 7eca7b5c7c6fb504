/*
 * Constraint lambda that pins an element to the parent's start and ties it to both the parent's
 * top and bottom. The margins come from a caller-given value and the section style.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainSubtitleBlock(
    private val bottomMargin: Int,
    private val style: SectionStyle,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, bottomMargin.dp)
        // The top margin is 50 dp for ExpandedStyle and 20 dp otherwise; the bottom margin is
        // bottomMargin taken as dp, so 12 gives 12 dp.
        constrainAs.top.linkTo(
            constrainAs.parent.top,
            if (style == SectionStyle.ExpandedStyle) 50.dp else 20.dp,
        )
    }
}
