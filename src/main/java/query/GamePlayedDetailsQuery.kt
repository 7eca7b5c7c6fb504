/*
 * Returns a constant JSON string that nests gameCampaign under gamePlayedDetails and marks each
 * wanted campaign field with 1, including the coupon's code and shortDesc.
 */
package query

class GamePlayedDetailsQuery {
    companion object {
        fun query(): String {
            return "{\"gamePlayedDetails\":{\"gameCampaign\":{\"campaignId\":1,\"campaignType\":1,\"isHidden\":1,\"userType\":1,\"prePlayLottie\":1,\"prePlayText\":1,\"postPlayLottie\":1,\"postPlayText\":1,\"rewardWon\":1,\"coupon\":{\"code\":1,\"shortDesc\":1},\"expiresOn\":1,\"sessions\":1,\"deeplink\":1}}}"
        }
    }
}
