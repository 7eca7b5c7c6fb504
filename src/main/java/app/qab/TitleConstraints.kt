/*
 * Anchors a composable to the top and end edges of its ConstraintLayout parent, with no margin.
 */
package app.qab

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end, margin = 0.dp)
    }
}
