/*
 * Pins an element to the parent's top start corner by pairing its start and top with the parent's
 * edges, passing zero values and setting no size.
 */
package app.masterclass.ui2

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

internal object ParentEdgesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        l0_2.a_2.a(constrain.start, constrain.parent.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.top, constrain.parent.top, 0.0f, 0.0f, 6, null)
    }
}
