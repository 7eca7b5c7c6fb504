package masterclass.landing

import kotlin.jvm.internal.Lambda
import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2

internal class ConstraintBetweenLambda(
    private val above: g_2,
    private val below: g_2
) : Lambda<Unit>(1),
    Function1<f_2, Unit> {
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.g(), above.b(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.i(), below.e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), below.a(), 0.0f, 0.0f, 6, null)
        constrainAs.p(w_2.a_5.a())
    }

    override fun invoke(scope: f_2) {
        applyConstraints(scope)
    }
}
