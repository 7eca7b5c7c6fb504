/*
 * Links only the composable's top edge to its parent's top, with no margin and no horizontal
 * constraints.
 */
package app.coaching

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
