/*
 * Places an element 20dp in from the parent's end. Linking both its top and bottom to the anchor
 * centres it vertically on the anchor under the default bias.
 */
package app.coaching.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end, margin = 20.dp)
            top.linkTo(anchor.top)
            bottom.linkTo(anchor.bottom)
        }
    }
}
