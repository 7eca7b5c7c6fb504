package app.coupon

import kotlin.jvm.internal.Lambda
import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

/**
 * Anchors the subtitle's end 12 dp from the parent's end and puts its bottom flush with the
 * description's bottom, with no margin.
 */
internal class SubtitleConstraints(
    private val descriptionRef: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope): Unit {
        l0_2.a_2.a(
            constraintScope.end,
            constraintScope.parent.end,
            h_2.m(12f),
            0.0f,
            4,
            null
        )
        z_2.a_2.a(constraintScope.bottom, descriptionRef.bottom, 0.0f, 0.0f, 6, null)
        constraintScope.height = Dimension.fillToConstraints
        return Unit
    }
}
