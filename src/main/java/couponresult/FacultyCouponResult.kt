package couponresult

import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData

/** A faculty's coupon and plan lookup for the goal pitch: its data, or the error that ended it. */
data class FacultyCouponResult(
    val data: DalnoZoData? = null,
    val error: Throwable? = null
)
