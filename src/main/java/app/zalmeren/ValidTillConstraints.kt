/*
 * Pairs top and bottom with the reference's own, and start with its end via h_2.m(8f);
 * GoalCardContent passes the active label as validTillReference.
 */
package app.zalmeren

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class ValidTillConstraints(
    private val validTillReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            z_2.a_2.a(top, validTillReference.top, 0.0f, 0.0f, 6, null)
            z_2.a_2.a(bottom, validTillReference.bottom, 0.0f, 0.0f, 6, null)

            l0_2.a_2.a(start, validTillReference.end, h_2.m(8f), 0.0f, 4, null)
        }
    }
}
