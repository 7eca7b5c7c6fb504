package com.dornerio.tbapp.tb_super.postPurchase.drariRo

import app.garrirex.DrariRoViewModel
import app.evmevio.SuperPurchasedDrariRoRepo

/**
 * Builds a DrariRoViewModel whose repository reads from the fragment's resources, so it must be
 * invoked only while attached.
 */
internal class DrariRoProviderFactory(private val fragment: SuperPurchasedDrariRoFragment) :
    () -> DrariRoViewModel {
    override fun invoke(): DrariRoViewModel = DrariRoViewModel(
        SuperPurchasedDrariRoRepo(fragment.resources)
    )
}
