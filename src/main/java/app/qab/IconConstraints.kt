/*
 * Pins a composable to all four sides of its ConstraintLayout parent with a 5 dp top margin, so it
 * is centred in both directions.
 */
package app.qab

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope

object IconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 5.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
