package com.dornerio.tbapp.models.dynamicCoupons

import androidx.annotation.Keep

/**
 * The "medium" object of a coupon. Gson fills it reflectively; no caller reads its fields.
 */
@Keep
class Medium
