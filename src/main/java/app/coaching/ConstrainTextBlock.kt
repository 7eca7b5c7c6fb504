/*
 * Pins a composable's top 30dp below its parent's top and links both horizontal edges to the
 * parent, which centers it horizontally.
 */
package app.coaching

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object ConstrainTextBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, (30).dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
