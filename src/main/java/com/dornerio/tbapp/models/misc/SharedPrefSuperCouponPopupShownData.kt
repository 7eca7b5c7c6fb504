/*
 * Mutable pair of a goalId and its popupShownCount, both reassignable.
 */
package com.dornerio.tbapp.models.misc

data class SharedPrefSuperCouponPopupShownData(
        var goalId: String,
        var popupShownCount: Int
)
