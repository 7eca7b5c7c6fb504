/*
 * Constraint block that centres an element horizontally in the parent and pins its top to the
 * parent's top.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope

internal object CouponCodeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
