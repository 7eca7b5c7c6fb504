/*
 * Holds one screen's coupon state: the last posted response, the applied code and the coupon entry
 * matched to a course. postCouponResponse stores a response, and applyCouponForCourse matches a
 * response's coupon data to a course and publishes a one-off Event saying whether a match was
 * found. onClose and clearData undo the applied code.
 */
package app.coupon3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import coupon.CouponCallback
import app.ui3.Event

class CouponViewModel : ViewModel(), CouponCallback {

    val couponResponse = MutableLiveData<CouponCodeResponse?>()
    var code = ""
    private var couponDataList: List<CouponData>? = null
    val couponDataResult = MutableLiveData<Event<Pair<Boolean, CouponData?>>>()
    val resetResponse = MutableLiveData<CouponCodeResponse?>()

    private fun getCurrentResponse() = couponResponse.value

    override fun applyCoupon(
        code: String,
        appliedFromId: String,
        appliedFromFor: String,
        appliedFromType: String,
        appliedFromComponent: String
    ) {
        // Only records the code; no request is made, and the other arguments are ignored.
        this.code = code
    }

    fun applyCouponForCourse(courseID: Any, couponCodeResponse: CouponCodeResponse) {
        // Matches by equality on Any, so courseID "c1" keeps only entries whose id equals "c1". A
        // null couponData list leaves couponDataList null, and no result is posted.
        couponDataList = couponCodeResponse.couponCodeDetails.couponData
            ?.filter { it.id == courseID }
        couponCodeResponse.couponCode.apply {
            code = this
        }

        couponDataList?.let { dataList ->
            if (dataList.isNotEmpty()) {
                // Only the first match gets the meta info, and it is changed in place on the
                // response's own entry.
                val couponNData = dataList.first()
                couponNData.apply {
                    this.couponDesc =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.couponDesc
                    this.discountValue =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue
                    this.discountType =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType
                }
                couponDataResult.value = Event(Pair(true, couponNData))
            } else {
                // Clears the code on the stored response, not on the couponCodeResponse that was
                // passed in.
                getCurrentResponse()?.couponCode = null
                couponDataResult.value = Event(Pair(false, null))
            }
        }
    }

    fun postCouponResponse(couponCodeResponse: CouponCodeResponse) {
        couponResponse.value = couponCodeResponse
    }

    override fun onClose() {
        getCurrentResponse()?.couponCode = null
        code = ""
        // Observers get the same stored response, now with its code cleared.
        resetResponse.value = getCurrentResponse()
    }

    /** Forgets the applied code, the matched coupon entries and the held responses. */
    fun clearData() {
        code = ""
        couponDataList = null
        couponResponse.value = null
        resetResponse.value = null
    }
}
