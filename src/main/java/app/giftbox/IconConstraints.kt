/*
 * Places an element 16dp below the given heading and stretches it across the parent between 24dp
 * side margins.
 */
package app.giftbox

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class IconConstraints(private val heading: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(heading.bottom, margin = 16.dp)
        scope.start.linkTo(scope.parent.start, margin = 24.dp)
        scope.end.linkTo(scope.parent.end, margin = 24.dp)
        // fillToConstraints sizes the width from the two side links, so a parent 360dp wide gives
        // 360 − 48 = 312dp.
        scope.width = Dimension.fillToConstraints
    }
}
