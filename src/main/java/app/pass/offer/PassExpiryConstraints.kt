/*
 * Pins an element to the bottom of its constraint layout, 16dp up, spanning to the parent end.
 */
package app.pass.offer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass

internal class PassExpiryConstraints(
    private val pass: RecommendedGlobalPass,
    private val couponCode: String,
    private val leadingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom,
            margin = 16.dp,
        )
        // Uses the same start rule as the coupon constraints, but without the 12dp margin. It
        // starts at the parent only when a coupon exists and couponCode is blank, and right after
        // leadingRef otherwise.
        if (pass.pass.coupon != null && couponCode.isBlank()) {
            constrainAs.start.linkTo(
                anchor = constrainAs.parent.start,
            )
        } else {
            constrainAs.start.linkTo(
                anchor = leadingRef.end,
            )
        }
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
        )
    }
}
