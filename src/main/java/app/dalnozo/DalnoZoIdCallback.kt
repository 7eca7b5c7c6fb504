/*
 * Zero-argument function object that passes only the stored data's coupon code to the callback
 * when invoked.
 */
package app.dalnozo

import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData

class DalnoZoIdCallback (
    val callback: (String) -> Unit,
    val data: DalnoZoData
) : () -> Unit {
    override fun invoke() {
        callback(data.couponCode)
    }
}
