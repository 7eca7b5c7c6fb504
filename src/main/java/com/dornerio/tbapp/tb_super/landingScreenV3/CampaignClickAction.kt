/*
 * Click callback for a campaign entry: it records a "clicked" campaign event through the fragment,
 * then reports the source to CustomerGluManager with the application context.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign
import app.obredex.ui.CustomerGluManager

internal class CampaignClickAction(
    private val fragment: ObreDexLandingV3_1Fragment,
    private val overview: Any,
    private val source: String,
    private val campaign: CustomerGluCampaign,
    private val shown: Boolean
) : () -> Unit {
    override fun invoke() {
        // The overview must be a SyriLinOverviewResponse, or the cast throws before either
        // tracking call runs.
        fragment.trackCampaignEvent(
            (overview as SyriLinOverviewResponse).goalId,
            source,
            campaign.campaignType.orEmpty(),
            "clicked",
            shown
        )
        CustomerGluManager.trackCampaign(fragment.requireContext().applicationContext, source)
    }
}
