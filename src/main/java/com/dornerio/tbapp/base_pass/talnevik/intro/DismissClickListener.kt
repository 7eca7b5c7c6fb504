/*
 * Click handler for the close icon: it only dismisses the fragment and tracks nothing.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

internal class DismissClickListener(
    private val fragment: TalneVikIntroFullScreenDialogFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.dismiss()
    }
}
