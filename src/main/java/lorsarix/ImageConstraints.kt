package lorsarix

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import n2.l0_2
import androidx.constraintlayout.compose.Dimension as w_2
import n2.z_2

/**
 * Places the heading 16dp after the image, at the image's top, and ends it 16dp before the
 * view-all link.
 */
class ImageConstraints(
    private val imageRef: g_2,
    private val viewAllRef: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constraints: f_2) {
        l0_2.a_2.a(constraints.start, imageRef.end, h_2.m(16f), 0.0f, 4, null)
        z_2.a_2.a(constraints.top, imageRef.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constraints.end, viewAllRef.start, h_2.m(16f), 0.0f, 4, null)
        // Resets the width rule so the heading fills the space between its start and end anchors.
        constraints.width = w_2.fillToConstraints
    }
}
