/*
 * Renders a gift-box campaign animation inside the app theme. When the user closes it, the host
 * ComposeView is hidden and the fragment's view model reloads section data, passing the campaign's
 * skipSessions value.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import app.giftbox.GiftBoxAnimation
import app.ui.typography.AppTheme

class CampaignComposable(
    private val campaign: GameCampaign,
    private val view: ComposeView,
    private val fragment: TestSeriesSectionsFragment
) {
    @Composable
    operator fun invoke() {
        AppTheme {
            GiftBoxAnimation(
                campaignDetails = campaign,
                screen = "Test Series Sections",
                onCloseClick = {
                    view.visibility = View.GONE
                    fragment.sectionsViewModel.loadSectionData(campaign.skipSessions)
                })
        }
    }
}
