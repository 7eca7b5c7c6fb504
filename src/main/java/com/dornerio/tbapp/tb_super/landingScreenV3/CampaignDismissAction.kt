/*
 * Dismiss callback for the campaign entry: it clears the fragment's shown flag, hides the entry
 * view, marks the page as visited in the view model, and then records a "closed" campaign event.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import android.view.View
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign

internal class CampaignDismissAction(
    private val fragment: ObreDexLandingV3_1Fragment,
    private val pageIndex: Int,
    private val overview: Any,
    private val source: String,
    private val campaign: CustomerGluCampaign,
    private val shown: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.isCampaignShown = false
        fragment.binding.customerGluEntry.visibility = View.GONE
        // When goalViewModel is null this step is skipped, but hiding and tracking still happen.
        fragment.goalViewModel?.postPageVisited(pageIndex)
        fragment.trackCampaignEvent(
            (overview as SyriLinOverviewResponse).goalId,
            source,
            campaign.campaignType.orEmpty(),
            "closed",
            shown
        )
    }
}
