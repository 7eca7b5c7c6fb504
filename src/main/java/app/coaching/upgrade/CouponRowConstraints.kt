/*
 * Places a row between two sibling references. Its start follows the leading reference's end, and
 * its end sits before the trailing reference's start.
 */
package app.coaching.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.dornerio.tbapp.models.dynamicCoupons.Coupon

internal class CouponRowConstraints(
    private val leadingReference: ConstrainedLayoutReference,
    private val trailingReference: ConstrainedLayoutReference,
    private val coupon: Coupon?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(leadingReference.end, margin = 12.dp)
            top.linkTo(parent.top, margin = 12.dp)
            end.linkTo(trailingReference.start, margin = 16.dp)
            // Without a coupon the row is the last element and anchors to the bottom
            if (coupon == null) {
                bottom.linkTo(parent.bottom, margin = 16.dp)
            }
            // fillToConstraints sets the width to the gap between those two links minus the 12dp
            // and 16dp margins. A 200dp gap gives a 172dp row.
            width = Dimension.fillToConstraints
        }
    }
}
