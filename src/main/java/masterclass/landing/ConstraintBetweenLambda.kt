/*
 * Constraint block that passes the element's start with above.end to l0_2.a_2.a, and its top and
 * bottom with below.top and below.bottom to z_2.a_2.a. It then sets height to
 * Dimension.fillToConstraints. Despite the names, the horizontal position comes from above and the
 * vertical span comes from below.
 */
package masterclass.landing

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class ConstraintBetweenLambda(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    fun applyConstraints(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, above.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.top, below.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.bottom, below.bottom, 0.0f, 0.0f, 6, null)
        // The height is taken from the top and bottom of below.
        constrainAs.height = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
