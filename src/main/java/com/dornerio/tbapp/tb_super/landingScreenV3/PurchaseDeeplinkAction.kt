/*
 * Opens the super purchase flow. It publishes a navigate-via-deeplink request to
 * BaseObreDexModule, and the deeplink carries the fragment's goal id and the given coupon code as
 * query parameters.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import app.obredex.ui.BaseObreDexModule

internal class PurchaseDeeplinkAction(
    private val composeView: ComposeView,
    private val fragment: ObreDexLandingV3_1Fragment,
    private val couponCode: String
) : () -> Unit {
    override fun invoke() {
        composeView.context?.let { context ->
            val params = NorveRaDeeplinkParams()
            params.deeplink = "exampleapp://app.example/purchase/super?goalId=${fragment.goalId}&couponCode=$couponCode"
            BaseObreDexModule.publishTriple(Triple(context, params, BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK))
        }
    }
}
