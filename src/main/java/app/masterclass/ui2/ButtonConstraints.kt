/*
 * Places an element at the top end of its parent, passing h_2.m(16.0f) for the end pair and
 * h_2.m(28.0f) for the top pair, and gives it a fixed size.
 */
package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal object ButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        l0_2.a_2.a(constrain.end, constrain.parent.end, h_2.m(16.0f), 0.0f, 4, null)
        z_2.a_2.a(constrain.top, constrain.parent.top, h_2.m(28.0f), 0.0f, 4, null)
        // Width and height are built from the same h_2.m(32.0f) value, so the element stays
        // square.
        constrain.width = Dimension.value(androidx.compose.ui.unit.Dp(h_2.m(32.0f)))
        constrain.height = Dimension.value(androidx.compose.ui.unit.Dp(h_2.m(32.0f)))
    }
}
