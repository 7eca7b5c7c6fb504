/*
 * Constraint block that pins an element to the parent's top-left corner, with no margins and its
 * own size.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope

internal object CloseButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
