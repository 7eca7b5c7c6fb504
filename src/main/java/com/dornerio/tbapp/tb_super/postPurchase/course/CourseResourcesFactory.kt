/*
 * Builds a SuperPurchasedSharedViewModel over a SuperPurchasedRepo made from the course fragment's
 * resources.
 */
package com.dornerio.tbapp.tb_super.postPurchase.course

import app.evmevio.SuperPurchasedRepo
import garrirex.SuperPurchasedSharedViewModel

internal class CourseResourcesFactory(
    private val fragment: SuperSelvoLiaFragment
) : () -> SuperPurchasedSharedViewModel {

    override fun invoke(): SuperPurchasedSharedViewModel {
        // Needs the fragment attached to a context, otherwise reading resources throws.
        val resources = fragment.resources
        val repo = SuperPurchasedRepo(resources)
        return SuperPurchasedSharedViewModel(repo)
    }
}
