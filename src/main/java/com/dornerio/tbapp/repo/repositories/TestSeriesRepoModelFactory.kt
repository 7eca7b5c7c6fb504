/*
 * Builds a new GameCampaignService each time this no-argument factory is invoked.
 */
package com.dornerio.tbapp.repo.repositories

import campaign.GameCampaignService

internal object TestSeriesRepoModelFactory : () -> GameCampaignService {

    override fun invoke(): GameCampaignService {
        return GameCampaignService()
    }
}
