/*
 * Singleton factory that builds a new GameCampaignService on every invocation.
 */
package app.dashboard

import campaign.GameCampaignService

internal object SharedInstanceFactory : () -> GameCampaignService {
    override fun invoke(): GameCampaignService {
        return GameCampaignService()
    }
}
