/*
 * Wraps exactly one GameCampaign, the only data this class carries.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class GamePlayedDetails(
    val gameCampaign: GameCampaign
)
