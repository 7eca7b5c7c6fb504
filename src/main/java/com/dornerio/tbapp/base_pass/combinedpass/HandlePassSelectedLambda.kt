package com.dornerio.tbapp.base_pass.combinedpass

import com.dornerio.tbapp.models.passes.TBPass

/**
 * Forwards a selected pass to the fragment.
 */
internal class HandlePassSelectedLambda(
    private val fragment: CombinedPassFragment
) : Function1<TBPass, Unit> {
    /**
     * Passes the pass straight to the fragment without checking it.
     */
    override fun invoke(tbPass: TBPass) {
        fragment.proceedToPayment(tbPass)
    }
}
