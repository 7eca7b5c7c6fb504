/*
 * Constraint block that pins an element to the parent's bottom-right corner with no margins.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope

internal object OriginalPriceConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
