/*
 * Shared no-op constraint block that adds no links to the element it is applied to.
 */
package app.pass.ui

import androidx.constraintlayout.compose.ConstrainScope

object EmptyConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {}
}
