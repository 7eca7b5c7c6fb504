/*
 * Turns a pass-id handler into a no-argument callback that reports this pass's _id.
 */
package offer.ui

import com.dornerio.tbapp.models.passes.TBPass

internal class PassIdCallback(
    private val onPassId: (passId: String) -> Unit,
    private val pass: TBPass
) : Function0<Unit> {

    override fun invoke() {
        onPassId(pass._id)
    }
}
