/*
 * Places an element in the top-right area of a constraint layout, above priceRef, and picks its
 * start edge from the pass's coupon state.
 */
package app.pass.offer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass

internal class PassCouponConstraints(
    private val priceRef: ConstrainedLayoutReference,
    private val pass: RecommendedGlobalPass,
    private val couponCode: String,
    private val leadingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = 16.dp,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = 12.dp,
        )
        // Sitting 4dp above priceRef ties this element's vertical position to wherever the price
        // is placed.
        constrainAs.bottom.linkTo(
            anchor = priceRef.top,
            margin = 4.dp,
        )
        // It starts at the parent edge only when the pass carries a coupon and couponCode is
        // blank. Otherwise it follows leadingRef, for example whenever couponCode holds text.
        if (pass.pass.coupon != null && couponCode.isBlank()) {
            constrainAs.start.linkTo(
                anchor = constrainAs.parent.start,
                margin = 12.dp,
            )
        } else {
            constrainAs.start.linkTo(
                anchor = leadingRef.end,
            )
        }
        // Stretch across the space between the start and end links.
        constrainAs.width = Dimension.fillToConstraints
    }
}
