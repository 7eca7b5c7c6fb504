// Stand-in for the CustomerGlu gamification service's campaign lookup: every campaign hidden, no reward won.
package campaign

import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign

/**
 * Looks up the game campaigns (gift boxes, scratch cards) of the CustomerGlu gamification service.
 * Stand-in: that service and its SDK are not available here (stubs/com/customerglu), so every
 * lookup answers a hidden campaign with no reward won; the screens then show no campaign.
 */
class GameCampaignService {

    /** Where a pass campaign is asked for. */
    object Config {
        enum class LivePanelSource { LIVE_PANEL, TEST_TAB }
    }

    /** The campaign with this id; subscriptionId narrows it to one subscription of a goal. */
    suspend fun getGameCampaign(campaignId: String, subscriptionId: String = ""): GameCampaign =
        hiddenCampaign(campaignId, subscriptionId)

    /** The campaign running for passes of this type on the given screen. */
    suspend fun fetchCampaign(passType: String, source: Config.LivePanelSource): GameCampaign =
        hiddenCampaign(passType, source.name)

    private fun hiddenCampaign(campaignId: String, campaignType: String) = GameCampaign(
        campaignId = campaignId,
        campaignType = campaignType,
        isHidden = true,
        userType = "",
        prePlayLottie = null,
        prePlayText = null,
        postPlayLottie = null,
        postPlayText = null,
        rewardWon = false,
        coupon = null,
        expiresOn = null,
        skipSessions = 0,
        deeplink = null
    )
}
