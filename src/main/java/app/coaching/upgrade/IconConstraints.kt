/*
 * Aligns an element's start with the anchor's start and places it 8dp below the anchor. Its bottom
 * is tied 12dp above the parent's bottom, so it sits between those two links.
 */
package app.coaching.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(anchor.start)
            top.linkTo(anchor.bottom, margin = 8.dp)
            bottom.linkTo(parent.bottom, margin = 12.dp)
        }
    }
}
