package coupon

import android.view.View
import com.dornerio.tbapp.models.viewType.CouponItem

/** Apply and remove taps on a coupon card (the card binding's couponHandler / couponListener). */
interface CouponClickListener {
    fun onApplyCouponClick(view: View?, coupon: CouponItem?)

    fun onRemoveCouponClick(view: View?, coupon: CouponItem?)
}
