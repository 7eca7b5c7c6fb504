/*
 * Anchors a ConstraintLayout child to the parent's bottom, with start and end linked so it centers
 * horizontally.
 */
package app.goalpage

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomConstraintSet : (ConstrainScope) -> kotlin.Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
