/*
 * Packs a lucky deal and the plan it belongs to into a PlansKnowMoreDTO and hands it to the click
 * callback when invoked, so it can be passed wherever a plain no-argument action is expected.
 */
package app.coupon

import com.dornerio.tbapp.models.passes.models.LuckyDeal
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription

class KnowMoreAction(
    private val onKnowMoreClick: (PlansKnowMoreDTO) -> Unit,
    private val deal: LuckyDeal,
    private val subscription: GoalSubscription
) : () -> Unit {
    override fun invoke() {
        onKnowMoreClick.invoke(
            PlansKnowMoreDTO(
                deal.imageInfo?.prizeImage?.max ?: "",
                deal.contestRules ?: emptyList(),
                deal.prize ?: "",
                subscription.title
            )
        )
    }
}
