package app.postpurchase.renewal

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension

internal object TopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Start and end linked to the parent with a 16dp margin
        l0_2.a_2.a(constrainScope.start, constrainScope.parent.start, h_2.m(16f), 0f, 4, null)
        // End linked to the parent's end, also 16dp.
        l0_2.a_2.a(constrainScope.end, constrainScope.parent.end, h_2.m(16f), 0f, 4, null)
        // The dimension rule comes from Dimension.a_5.a().
        constrainScope.width = Dimension.fillToConstraints
    }
}
