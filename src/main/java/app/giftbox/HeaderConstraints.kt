/*
 * Anchors an element 32dp below the parent's top and 24dp from its start; its end and width stay
 * free.
 */
package app.giftbox

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HeaderConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 32.dp)
        scope.start.linkTo(scope.parent.start, margin = 24.dp)
    }
}
