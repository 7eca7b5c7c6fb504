package com.dornerio.tbapp.models.viewType

/**
 * Item holding a coupon code
 */
class CouponItem {
    /**
     * Starts empty until a coupon code is set.
     */
    var couponCode = ""
}
