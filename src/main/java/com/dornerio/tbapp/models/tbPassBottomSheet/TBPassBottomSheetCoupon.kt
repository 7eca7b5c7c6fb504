/*
 * Holds coupon display flags, each false until set.
 */
package com.dornerio.tbapp.models.tbPassBottomSheet

data class TBPassBottomSheetCoupon (var isApplied: Boolean = false, var whiteBackground:Boolean = false){
    /**
     * Body property, so equals, hashCode, copy and toString ignore it.
     */
    var isCouponAppliedOnSelectedPass:Boolean = false
}
