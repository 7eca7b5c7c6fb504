/*
 * Zero-argument function object that, when invoked, passes its stored data, possibly null, to the
 * callback.
 */
package app.dalnozo

import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData

class DalnoZoCallback (
    val callback: (DalnoZoData?) -> Unit,
    val data: DalnoZoData ?
) : () -> Unit {
    override fun invoke() {
        callback(data)
    }
}
