/*
 * Constraint block that pairs each of the element's four edges with the same edge of its parent.
 * Start and end go through the l0_2 helper, top and bottom through z_2, each with both float
 * arguments 0.
 */
package app.coupon

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

internal object CenteredConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope): Unit {
        l0_2.a_2.a(constraintScope.start, constraintScope.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constraintScope.end, constraintScope.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constraintScope.top, constraintScope.parent.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constraintScope.bottom, constraintScope.parent.bottom, 0.0f, 0.0f, 6, null)
        return Unit
    }
}
