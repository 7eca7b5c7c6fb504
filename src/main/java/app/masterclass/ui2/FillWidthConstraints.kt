package app.masterclass.ui2

import n2.f_2
import n2.n0_2

/**
 * Shows the element; it has no position constraints of its own.
 */
internal object FillWidthConstraints : Function1<f_2, Unit> {
    override fun invoke(constrain: f_2): Unit {
        constrain.q(n0_2.b.a())
    }
}
