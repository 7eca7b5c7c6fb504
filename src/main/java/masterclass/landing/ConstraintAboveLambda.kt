package masterclass.landing

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import n2.l0_2
import androidx.constraintlayout.compose.Dimension as w_2
import n2.z_2

internal class ConstraintAboveLambda(
    private val anchor: g_2
) : Lambda<Unit>(1),
    Function1<f_2, Unit> {
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, anchor.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, anchor.bottom, 0.0f, 0.0f, 6, null)
        constrainAs.height = w_2.fillToConstraints
    }

    override fun invoke(scope: f_2) {
        applyConstraints(scope)
    }
}
