package lorsarix

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

/**
 * Places the heading 16dp after the image, at the image's top, and ends it 16dp before the
 * view-all link.
 */
class ImageConstraints(
    private val imageRef: ConstrainedLayoutReference,
    private val viewAllRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        l0_2.a_2.a(constraints.start, imageRef.end, h_2.m(16f), 0.0f, 4, null)
        z_2.a_2.a(constraints.top, imageRef.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constraints.end, viewAllRef.start, h_2.m(16f), 0.0f, 4, null)
        // Resets the width rule so the heading fills the space between its start and end anchors.
        constraints.width = Dimension.fillToConstraints
    }
}
