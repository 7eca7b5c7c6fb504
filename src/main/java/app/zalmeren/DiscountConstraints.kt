/*
 * Pairs this element's start with the reference's end, giving h_2.m(6f), and its top and bottom
 * with the reference's own; GoalCardContent passes the old-cost text, so the discount is set
 * against it.
 */
package app.zalmeren

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class DiscountConstraints(
    private val priceReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        // set constraints
        l0_2.a_2.a(scope.start, priceReference.end, h_2.m(6f), 0.0f, 4, null)
        z_2.a_2.a(scope.bottom, priceReference.bottom, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(scope.top, priceReference.top, 0.0f, 0.0f, 6, null)

    }
}
