package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign
import app.giftbox.LandingCgEntryPoint
import app.ui.typography.AppTheme

/**
 * Themed content of the landing screen's CustomerGlu reward entry point.
 */
internal class LandingOuterContent(
    private val goalId: String,
    private val showCampaign: Boolean,
    private val rewardText: String,
    private val response: Any,
    private val fragment: ObreDexLandingV3_1Fragment,
    private val goalTitle: String,
    private val campaign: CustomerGluCampaign,
    private val composeView: ComposeView,
    private val tabName: String,
    private val index: Int
) {

    /**
     * Draws the entry point inside the app theme. The badge shows only when the campaign is
     * enabled and the reward text is non-empty. The response must be a
     * SyriLinOverviewResponse or the cast throws; a missing reward state passes a null
     * expiry.
     */
    @Composable
    operator fun invoke() {
        AppTheme.ThemeContent {
            LandingCgEntryPoint(
                goalId,
                showCampaign && rewardText.length > 0,
                rewardText,
                (response as SyriLinOverviewResponse).cgRewardState?.expiresOn,
                CampaignClickAction(fragment, response, goalTitle, campaign, showCampaign),
                PurchaseDeeplinkAction(composeView, fragment, tabName),
                CampaignDismissAction(fragment, index, response, goalTitle, campaign, showCampaign)
            )
        }
    }
}
