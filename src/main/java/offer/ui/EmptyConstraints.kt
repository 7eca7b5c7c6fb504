package offer.ui

import androidx.constraintlayout.compose.ConstrainScope as f_2

/**
 * Shared no-op constraint block for elements that need a constraint reference but no constraints.
 */
internal object EmptyConstraints : Function1<f_2, Unit> {

    override fun invoke(constrainAs: f_2) {
    }
}
