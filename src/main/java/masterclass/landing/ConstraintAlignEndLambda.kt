package masterclass.landing

import kotlin.jvm.internal.Lambda
import l2.h_2
import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2

internal class ConstraintAlignEndLambda(
    private val anchor: g_2
) : Lambda<Unit>(1),
    Function1<f_2, Unit> {
    fun applyConstraints(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.g(), anchor.b(), h_2.m(10f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.i(), constrainAs.f().e(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.d(), constrainAs.f().b(), 0.0f, 0.0f, 6, null)
        constrainAs.r(w_2.a_5.a())
    }

    override fun invoke(scope: f_2) {
        applyConstraints(scope)
    }
}
