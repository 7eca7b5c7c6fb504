/*
 * Wraps the coupon API: it sends a request to apply a coupon and turns an HTTP failure into an
 * error that carries the server's message. applyCoupon returns null when the service was not
 * created. extractCouponError reads the error body with the converter of the same Retrofit
 * instance.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CouponApi
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponError
import com.dornerio.tbapp.network.BaseRepository
import retrofit2.HttpException
import io.reactivex.Single
import java.io.IOException

class CouponRepo : BaseRepository() {

    private val service: CouponApi? = retrofit.create(CouponApi::class.java)

    fun applyCoupon(
        couponCode: String,
        _for: String,
        itemType: String,
        itemId: String,
        zeroAmountOptionCheck: Boolean = false,
        appliedFromId: String = "",
        appliedFromType: String = "",
        appliedFromFor: String = "",
        appliedFromComponent: String = "",
    ): Single<CouponCodeResponse>? {
        // The platform argument is always sent as "android".
        return service?.getCouponResponse(couponCode, "android", _for, itemType, itemId, zeroAmountOptionCheck)
    }

    @Throws(IOException::class)
    fun extractCouponError(e: Throwable): Throwable? {
        // A non-HTTP error comes back unchanged. An HTTP error gives a Throwable with the body's
        // message only when the body parses and reports success as false; otherwise the result is
        // null.
        e.takeIf { it is HttpException }?.also {
            val converter = this.retrofit.responseBodyConverter<CouponError>(CouponError::class.java, arrayOf())
            with (converter.convert((it as HttpException).response()?.errorBody())) {
                if (this != null && !this.success) {
                    return Throwable(this.message)
                }
            }
            return null
        }
        return e
    }
}
