package couponevents

import com.dornerio.tbapp.models.coupon.CouponCodeResponse

/**
 * EventBus message with the outcome of a coupon check: type "coupon_applied" carries the server's
 * couponCodeResponse, "coupon_failed" the error (and an empty response). The course screen applies
 * or reports it.
 */
class CouponCodeEvent(
    @JvmField val type: String,
    @JvmField val couponCodeResponse: CouponCodeResponse = CouponCodeResponse(),
    @JvmField val error: Throwable? = null
)
