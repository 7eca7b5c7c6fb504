/*
 * Constraint block that pairs the element's start, top and bottom with the parent's matching
 * edges, each with the value h_2.m(13f), and leaves its end free. Horizontal edges go through l0_2
 * and vertical ones through z_2. OfferTagContent applies it to the coupon image.
 */
package app.coupon

import kotlin.jvm.internal.Lambda
import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

internal object ChipConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope): Unit {
        val createConstraintId = constraintScope.start
        val componentReference = constraintScope.parent.start
        val margin = 13f
        l0_2.a_2.a(createConstraintId, componentReference, h_2.m(margin), 0.0f, 4, null)
        val createConstraintId1 = constraintScope.top
        val componentReference1 = constraintScope.parent.top
        z_2.a_2.a(createConstraintId1, componentReference1, h_2.m(margin), 0.0f, 4, null)
        val createConstraintId2 = constraintScope.bottom
        val componentReference2 = constraintScope.parent.bottom
        z_2.a_2.a(createConstraintId2, componentReference2, h_2.m(margin), 0.0f, 4, null)
        return Unit
    }
}
