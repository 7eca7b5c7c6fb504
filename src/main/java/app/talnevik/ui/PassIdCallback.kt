/*
 * No-argument callback that reports the bound pass's _id to onIdSelected when invoked.
 */
package app.talnevik.ui

import com.dornerio.tbapp.models.passes.TBPass

internal class PassIdCallback(
    private val onIdSelected: (String) -> Unit,
    private val tbPass: TBPass
) : () -> Unit {
    override fun invoke() {
        onIdSelected(tbPass._id)
    }
}
