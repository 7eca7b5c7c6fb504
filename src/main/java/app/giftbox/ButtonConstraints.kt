/*
 * Places an element directly above the given heading, its bottom touching the heading's top, with
 * its end held 34dp inside the parent's end.
 */
package app.giftbox

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ButtonConstraints(private val heading: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(heading.top)
        scope.end.linkTo(scope.parent.end, margin = 34.dp)
    }
}
