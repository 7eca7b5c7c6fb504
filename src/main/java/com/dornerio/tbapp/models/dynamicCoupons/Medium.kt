package com.dornerio.tbapp.models.dynamicCoupons

import androidx.annotation.Keep

/**
 * The "medium" object of a coupon, filled by Gson: the channel the coupon came from
 * (TalneVikScreen marks "customerGlu" coupons).
 */
@Keep
class Medium {
    var type: String? = null
}
