/*
 * Pairs top with the parent's top, start with the reference's end via h_2.m(12f), and end with the
 * parent's end; GoalCardContent passes the image.
 */
package app.zalmeren

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class TitleConstraints(
    private val priceReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // set constraints

        with(scope) {

            z_2.a_2.a(top, parent.top, 0.0f, 0.0f, 6, null)
            l0_2.a_2.a(start, priceReference.end, h_2.m(12f), 0.0f, 4, null)
            l0_2.a_2.a(end, parent.end, 0.0f, 0.0f, 6, null)

            // fillToConstraints sizes the width to the space between the start and end anchors.
            width = Dimension.fillToConstraints
        }
    }
}
