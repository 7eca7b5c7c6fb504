package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import n2.l0_2
import androidx.constraintlayout.compose.Visibility as n0_2
import n2.z_2

/**
 * Hidden when visible is true and shown otherwise; the reverse of VisibleStateConstraints.
 */
internal class HiddenStateConstraints(
    private val reference: g_2,
    private val visible: Boolean
) : Function1<f_2, Unit> {
    override fun invoke(constrain: f_2): Unit {
        z_2.a_2.a(constrain.top, constrain.parent.top, h_2.m(27.0f), 0.0f, 4, null)
        l0_2.a_2.a(constrain.end, reference.start, h_2.m(12.0f), 0.0f, 4, null)
        constrain.visibility = if (visible) n0_2.Gone else n0_2.Visible
    }
}
