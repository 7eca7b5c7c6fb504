/*
 * Lays out an element 12dp under the given heading, filling the parent's width less 24dp on both
 * sides.
 */
package app.giftbox

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TextConstraints(private val heading: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The gap here is 12dp, against the 16dp that IconConstraints and SubtitleConstraints
        // leave below their heading.
        scope.top.linkTo(heading.bottom, margin = 12.dp)
        scope.start.linkTo(scope.parent.start, margin = 24.dp)
        scope.end.linkTo(scope.parent.end, margin = 24.dp)
        scope.width = Dimension.fillToConstraints
    }
}
