/*
 * Renders a campaign gift box animation inside the app theme, and the wrapper is called like a
 * composable function. When the animation runs the lambda given as its third argument, the hosting
 * ComposeView is hidden and the fragment's view model disables the entry point for the campaign's
 * skipSessions count.
 */
package com.dornerio.tbapp.android.ui.activities.livePanel

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import app.giftbox.GiftBoxAnimation
import app.ui.typography.AppTheme

internal class ComposeContentWrapper(
    private val gameCampaign: GameCampaign,
    private val composeView: ComposeView,
    private val fragment: LivePanelFragment
) {
    @Composable
    operator fun invoke() {
        AppTheme {
            GiftBoxAnimation(
                gameCampaign,
                "LivePanel",
                {
                    // Hide the gift box and remember the sessions to skip
                    composeView.visibility = View.GONE
                    fragment.viewModel.disableCgEntryPointForXSessions(gameCampaign.skipSessions)
                }
            )
        }
    }
}
