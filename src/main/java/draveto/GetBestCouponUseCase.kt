/*
 * Fetches the best-coupon response for a type and returns its first coupon. It returns null when
 * the fetch throws or the coupon list is null or empty.
 */
package draveto

import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import app.evmevio.SuperCommonRepo

class GetBestCouponUseCase(private val superCommonRepo: SuperCommonRepo) {
    suspend operator fun invoke(type: String):Coupon? {
        var bestCoupon: DraveToResponse? = null
        try {
            bestCoupon = superCommonRepo.getBestCoupon(type)
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
        // Any exception while reading the response data is printed and also yields null.
        try{
            val coupons = bestCoupon.data.coupons
            if(coupons != null && coupons.isNotEmpty())
                return coupons.first()
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }
}
