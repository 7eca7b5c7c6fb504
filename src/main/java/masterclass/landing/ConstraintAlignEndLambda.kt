/*
 * Constraint block that passes the element's start with the anchor's end to l0_2.a_2.a, its top
 * with the parent's top to z_2.a_2.a, and its end with the parent's end to l0_2.a_2.a. Width is
 * set to Dimension.fillToConstraints, so it comes from the start and end constraints.
 */
package masterclass.landing

import kotlin.jvm.internal.Lambda
import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class ConstraintAlignEndLambda(
    private val anchor: ConstrainedLayoutReference
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    fun applyConstraints(constrainAs: ConstrainScope) {
        // Only this call passes a non-zero third argument, h_2.m(10f), and passes 4 rather than 6
        // as the fifth.
        l0_2.a_2.a(constrainAs.start, anchor.end, h_2.m(10f), 0.0f, 4, null)
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        constrainAs.width = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
