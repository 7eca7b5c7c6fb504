/*
 * Constrains a child to the parent's top and to both sides with 40dp margins, keeping it
 * horizontally centered.
 */
package app.goalpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MarginConstraintSet : (ConstrainScope) -> kotlin.Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start, 40.dp)
        scope.end.linkTo(scope.parent.end, 40.dp)
    }
}
