/*
 * Sends a selected pass to the fragment's handlePassPurchase, whether it is called as a function
 * value or through onPassSelected.
 */
package com.dornerio.tbapp.base_pass.talnevik

import com.dornerio.tbapp.models.passes.TBPass

internal class PassSelectionHandler(private val fragment: TalneVikFragment) : (TBPass) -> Unit {
    fun onPassSelected(tbPass: TBPass) {
        fragment.handlePassPurchase(tbPass)
    }

    override fun invoke(tbPass: TBPass) {
        onPassSelected(tbPass)
    }
}
