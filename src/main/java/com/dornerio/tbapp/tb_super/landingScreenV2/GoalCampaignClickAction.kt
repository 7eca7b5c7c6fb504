/*
 * Handles a click on the goal campaign banner: it logs a "clicked" campaign event through the
 * landing fragment, then reports the campaign to CustomerGluManager.
 */
package com.dornerio.tbapp.tb_super.landingScreenV2

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign
import app.obredex.ui.CustomerGluManager

internal class GoalCampaignClickAction(
    private val fragment: ObreDexLandingV2Fragment,
    private val response: Any,
    private val campaignId: String,
    private val campaign: CustomerGluCampaign,
    private val rewardWon: Boolean
) : () -> Unit {

    override fun invoke() {
        // The response must be a SyriLinOverviewResponse or the cast throws; a missing campaign
        // type is sent as an empty string.
        fragment.trackCampaignEvent(
            (response as SyriLinOverviewResponse).goalId,
            campaignId,
            campaign.campaignType ?: "",
            "clicked",
            rewardWon
        )
        CustomerGluManager.trackCampaign(fragment.requireContext().applicationContext, campaignId)
    }
}
