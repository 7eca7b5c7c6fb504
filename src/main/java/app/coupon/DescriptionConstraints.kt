/*
 * Constraint block for the description text. Its top follows titleRef's bottom with h_2.m(2f), its
 * start matches titleRef's start, its end meets buttonRef's start with h_2.m(4f), and its bottom
 * follows the parent's bottom with h_2.m(11f).
 */
package app.coupon

import kotlin.jvm.internal.Lambda
import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class DescriptionConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val buttonRef: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope): Unit {
        z_2.a_2.a(
            constraintScope.top,
            titleRef.bottom,
            h_2.m(2f),
            0.0f,
            4,
            null
        )
        l0_2.a_2.a(constraintScope.start, titleRef.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(
            constraintScope.end,
            buttonRef.start,
            h_2.m(4f),
            0.0f,
            4,
            null
        )
        z_2.a_2.a(
            constraintScope.bottom,
            constraintScope.parent.bottom,
            h_2.m(11f),
            0.0f,
            4,
            null
        )
        // The width fills the span between the start and end anchors, so the text narrows as the
        // button beside it widens.
        constraintScope.width = Dimension.fillToConstraints
        return Unit
    }
}
