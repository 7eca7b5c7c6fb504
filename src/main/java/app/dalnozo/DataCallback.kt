/*
 * Zero-argument click handler that passes its stored data object to the wrapped onClick callback.
 */
package app.dalnozo

import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData

internal class DataCallback(
    private val onClick: (DalnoZoData) -> Unit,
    private val data: DalnoZoData
) : () -> Unit {
    override fun invoke() {
        onClick(data)
    }

}
