/*
 * Constraint block that pins an element to the parent's top-right corner with no margins.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope

internal object FooterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
