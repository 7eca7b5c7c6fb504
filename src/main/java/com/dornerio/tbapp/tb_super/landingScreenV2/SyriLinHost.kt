package com.dornerio.tbapp.tb_super.landingScreenV2

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.giftbox.LandingCgEntryPoint
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.CustomerGluManager
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign

/**
 * The landing page's CustomerGlu reward entry point (V2 landing): the banner, and with a won
 * reward its coupon text. A banner click is tracked and opens the campaign, the reward opens the
 * goal purchase with the coupon, and close hides the entry and reports the skipped sessions.
 */
@Composable
internal fun SyriLinHost(
    bannerUrl: String,
    rewardWon: Boolean,
    couponDescription: String,
    response: SyriLinOverviewResponse,
    fragment: ObreDexLandingV2Fragment,
    campaignId: String,
    campaign: CustomerGluCampaign,
    composeView: ComposeView,
    couponCode: String,
    skipSessions: Int
) {
    AppTheme.ThemeContent {
        LandingCgEntryPoint(
            bannerUrl,
            rewardWon && couponDescription.isNotEmpty(),
            couponDescription,
            response.cgRewardState?.expiresOn,
            GoalCampaignClickAction(fragment, response, campaignId, campaign, rewardWon),
            {
                composeView.context?.let { context ->
                    val params = NorveRaDeeplinkParams()
                    params.deeplink = "exampleapp://app.example/purchase/super?goalId=${fragment.goalId}&couponCode=$couponCode"
                    BaseObreDexModule.publishTriple(Triple(context, params, BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK))
                }
            },
            {
                fragment.hasCampaignShown = false
                composeView.visibility = View.GONE
                fragment.goalViewModel?.postPageVisited(skipSessions)
                fragment.trackCampaignEvent(response.goalId, campaignId, campaign.campaignType.orEmpty(), "closed", rewardWon)
            }
        )
    }
}
