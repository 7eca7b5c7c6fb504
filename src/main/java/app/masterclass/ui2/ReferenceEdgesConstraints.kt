package app.masterclass.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

/**
 * Spans horizontally from the end of first to the start of second, and vertically matches first's
 * top and bottom.
 */
internal class ReferenceEdgesConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        l0_2.a_2.a(constrain.start, first.end, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrain.end, second.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.top, first.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrain.bottom, first.bottom, 0.0f, 0.0f, 6, null)
        // Width fills the constrained space between both anchors.
        constrain.width = Dimension.fillToConstraints
    }
}
