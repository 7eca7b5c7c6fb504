/*
 * Callbacks for when a test pass coupon is clicked or viewed; each gets the view and the coupon.
 */
package app.pass

import android.view.View
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem

interface CouponActionListener {
    fun onCouponClicked(view: View, item: TestPassCouponItem)

    fun onCouponViewed(view: View, item: TestPassCouponItem)
}
