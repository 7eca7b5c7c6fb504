/*
 * Wraps a pass lambda as a callable object; invoking it or calling onPassSelected runs the same
 * action.
 */
package com.dornerio.tbapp.base_pass.talnevik

import com.dornerio.tbapp.models.passes.TBPass

internal class PassSelectionCallback(private val action: (TBPass) -> Unit) : (TBPass) -> Unit {
    fun onPassSelected(pass: TBPass) {
        action(pass)
    }

    override fun invoke(pass: TBPass) {
        onPassSelected(pass)
    }
}
