package com.dornerio.tbapp.models.mockTest

/**
 *
 *  Holds the coupon code for a test pass
 * */
class TestPassCouponItem {
    /**
     * Starts empty until a coupon code is assigned.
     */
    var couponCode: String = ""
}
