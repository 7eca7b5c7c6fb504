/*
 * Links a child's top to the parent's top and its start and end to the parent's sides, centering
 * it horizontally.
 */
package app.goalpage

import androidx.constraintlayout.compose.ConstrainScope

internal object TopBottomConstraintSet : (ConstrainScope) -> kotlin.Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
    }
}
