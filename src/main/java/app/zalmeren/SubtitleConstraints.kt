/*
 * Places an element between others: top paired with titleReference's bottom, start with
 * priceReference's end via h_2.m(12f), bottom with validityReference's top via h_2.m(2f).
 * GoalCardContent passes the title, image and price text.
 */
package app.zalmeren

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class SubtitleConstraints(
    private val titleReference: ConstrainedLayoutReference,
    private val priceReference: ConstrainedLayoutReference,
    private val validityReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            z_2.a_2.a(top, titleReference.bottom, 0.0f, 0.0f, 6, null)
            l0_2.a_2.a(start, priceReference.end, h_2.m(12f), 0.0f, 4, null)
            z_2.a_2.a(bottom, validityReference.top, h_2.m(2f), 0.0f, 4, null)
        }
    }
}
