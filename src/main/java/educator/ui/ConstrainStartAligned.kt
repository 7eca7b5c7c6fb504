/*
 * Stateless constraint block pinning an item to the parent's start and 16dp above its bottom,
 * sized by its content.
 */
package educator.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartAligned : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
    }
}
