/*
 * Callback contract for a coupon flow: one method reports a failure with its message, the other an
 * applied coupon's response.
 */
package app.coupon.dynamic

import android.content.Context
import com.dornerio.tbapp.models.coupon.CouponCodeResponse

interface CouponActionListener {
    fun onCouponError(throwable: Throwable, errorMessage: String)
    fun onCouponApplied(
        couponResponse: CouponCodeResponse,
        coupon: String,
        context: Context,
        entryPoint: String
    )
}
