package app.postpurchase.renewal

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class BottomConstraints(
    private val state: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Top and bottom take 16dp vertical margins from the parent.
        z_2.a_2.a(scope.top, scope.parent.top, h_2.m(16f), 0f, 4, null)
        z_2.a_2.a(scope.bottom, scope.parent.bottom, h_2.m(16f), 0f, 4, null)
        // Start sits 20dp after the parent's start.
        l0_2.a_2.a(scope.start, scope.parent.start, h_2.m(20f), 0f, 4, null)
        // End sits before the given reference's start
        l0_2.a_2.a(scope.end, state.start, h_2.m(16f), 0f, 4, null)
        // The dimension rule comes from Dimension.a_5.a().
        scope.width = Dimension.fillToConstraints
    }
}
