/*
 * Builds a SuperPurchasedSharedViewModel backed by a SuperPurchasedRepo made from the fragment's
 * resources.
 */
package com.dornerio.tbapp.tb_super.postPurchase

import app.evmevio.SuperPurchasedRepo
import garrirex.SuperPurchasedSharedViewModel

internal class ResourcesViewModelFactory(
    private val fragment: SuperPurchasedFragment
) : () -> SuperPurchasedSharedViewModel {

    override fun invoke(): SuperPurchasedSharedViewModel {
        // Reading resources needs the fragment attached to a context, or this throws.
        val resources = fragment.resources
        val repo = SuperPurchasedRepo(resources)
        return SuperPurchasedSharedViewModel(repo)
    }
}
