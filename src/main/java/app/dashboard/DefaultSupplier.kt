/*
 * Supplies a new GameCampaignService on every call instead of sharing one.
 */
package app.dashboard

import campaign.GameCampaignService

internal object DefaultSupplier : () -> GameCampaignService {
    override fun invoke() = GameCampaignService()
}
