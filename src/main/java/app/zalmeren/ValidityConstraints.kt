/*
 * Pairs start with the reference's end via h_2.m(12f) and bottom with the parent's bottom;
 * GoalCardContent passes the image reference.
 */
package app.zalmeren

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class ValidityConstraints(
    private val priceReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        // set constraints
        l0_2.a_2.a(scope.start, priceReference.end, h_2.m(12f), 0.0f, 4, null)
        z_2.a_2.a(scope.bottom, scope.parent.bottom, 0.0f, 0.0f, 6, null)
    }
}
