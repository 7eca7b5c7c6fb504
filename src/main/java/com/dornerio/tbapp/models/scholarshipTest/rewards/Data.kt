/*
 * Gson model of a reward payload: a coupon declared non-null, plus a summary and a product that
 * may be absent.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("coupon")
    val coupon: Coupon,
    @SerializedName("summary")
    val summary: Summary?,
    @SerializedName("product")
    val product: Product?
)
