package masterclass.landing

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import n2.l0_2
import androidx.constraintlayout.compose.Dimension as w_2
import n2.z_2

internal class ConstraintBetweenLambda(
    private val above: g_2,
    private val below: g_2
) : Lambda<Unit>(1),
    Function1<f_2, Unit> {
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.start, above.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, below.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, below.bottom, 0.0f, 0.0f, 6, null)
        constrainAs.height = w_2.fillToConstraints
    }

    override fun invoke(scope: f_2) {
        applyConstraints(scope)
    }
}
