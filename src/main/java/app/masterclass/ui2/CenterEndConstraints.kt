/*
 * Places an element at the top start of its parent, passing h_2.m(16.0f) for both the top pair and
 * the start pair, and gives it a fixed size.
 */
package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal object CenterEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        z_2.a_2.a(constrain.top, constrain.parent.top, h_2.m(16.0f), 0.0f, 4, null)
        l0_2.a_2.a(constrain.start, constrain.parent.start, h_2.m(16.0f), 0.0f, 4, null)
        // Height and width share h_2.m(54.0f), which keeps the element square.
        constrain.height = Dimension.value(androidx.compose.ui.unit.Dp(h_2.m(54.0f)))
        constrain.width = Dimension.value(androidx.compose.ui.unit.Dp(h_2.m(54.0f)))
    }
}
