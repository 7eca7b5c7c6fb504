/*
 * Reusable ConstraintLayout constraint lambdas: one applies nothing, and the other places an
 * element relative to a given image reference.
 */
package app.coupon2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

object CouponConstraints {
    object EmptyConstraintBlock : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) = Unit
    }

    class AvatarConstraintBlock(private val imageRef: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(imageRef.top)
            // Linking both top and bottom to the image's top centres this element vertically on
            // that edge.
            scope.bottom.linkTo(imageRef.top)
            scope.start.linkTo(imageRef.start, 16.dp)
        }
    }
}
