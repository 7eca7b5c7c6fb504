/*
 * Callback that ignores the DTO it receives and builds a new PlansKnowMoreDTO from the first
 * subscription's lucky deal, then hands it to onLuckyDealMap. Nothing is forwarded when offers or
 * luckyDeal is null.
 */
package app.payment.ui

import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import app.goalpage.GoalSubscriptionViewModel

internal class LuckyDealMapper(
    private val data: GoalSubscriptionViewModel,
    private val onLuckyDealMap: (PlansKnowMoreDTO) -> Unit
) : (PlansKnowMoreDTO) -> Unit {
    override fun invoke(it: PlansKnowMoreDTO) {
        // Index 0 requires a non-empty subscriptions list. A missing image, rules or prize becomes
        // an empty string or list.
        data.subscriptions[0].offers?.luckyDeal?.let { luckyDeal ->
            onLuckyDealMap(
                PlansKnowMoreDTO(
                    luckyDeal.imageInfo?.prizeImage?.max
                        ?: "",
                    luckyDeal.contestRules ?: listOf(),
                    luckyDeal.prize ?: "",
                    data.subscriptions[0].title
                )
            )
        }
    }
}
