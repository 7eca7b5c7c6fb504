/*
 * Constraint lambda whose invoke adds nothing, so the element gets no constraints.
 */
package offer.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object EmptyConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
    }
}
