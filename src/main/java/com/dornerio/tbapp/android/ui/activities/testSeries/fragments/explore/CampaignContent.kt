package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.explore

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import app.giftbox.GiftBoxAnimation
import app.ui.typography.AppTheme

/**
 * The gift-box campaign on the test-series explore screen, as the sections screen hosts it:
 * closing it hides the ComposeView and turns the campaign entry point off for its skip sessions.
 */
@Composable
fun CampaignContent(
    campaign: GameCampaign,
    view: ComposeView,
    fragment: TestSeriesExploreFragment
) {
    AppTheme {
        GiftBoxAnimation(
            campaignDetails = campaign,
            screen = "TestSeriesGlobal",
            onCloseClick = {
                view.visibility = View.GONE
                fragment.viewModel.loadPageAt(campaign.skipSessions)
            })
    }
}
