/*
 * Carries a coupon code, a mutable Int success flag, an optional item and pass lists that default
 * to empty.
 */
package com.dornerio.tbapp.models.coupon

data class CouponDetailsEvent(
    val couponCode: String,
    var isSuccess: Int,
    val item: Any? = null,
    val passTitleAl: ArrayList<String> = ArrayList(),
    val passIdAL: ArrayList<String> = ArrayList(),
    val passDurationAL: ArrayList<Int> = ArrayList()
)
