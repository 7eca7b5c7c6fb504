/*
 * Pushes an element past the parent's top-end corner, 18dp beyond the end and 10dp above the top.
 * It stretches down to the parent's bottom, so a 60dp parent gives a 70dp height.
 */
package app.coaching.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end, margin = (-18).dp)
            top.linkTo(parent.top, margin = (-10).dp)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
