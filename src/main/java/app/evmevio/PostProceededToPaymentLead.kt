/*
 * Suspending function object that posts a goal-type lead carrying the given action, product id and
 * parent id, with a blank product type, through the repo's superCommonService.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.PostLeadBody
import kotlinx.coroutines.CoroutineScope

internal class PostProceededToPaymentLead(
    private val action: String,
    private val prodId: String,
    private val parentId: String,
    private val repo: GoalSubscriptionPageRepo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val goalPostReqBody = PostLeadBody().apply {
            // The labelled this is required because inside apply a bare name resolves to
            // PostLeadBody's own property, which would assign it to itself.
            this.action = this@PostProceededToPaymentLead.action
            this.prodId = this@PostProceededToPaymentLead.prodId
            this.parentId = this@PostProceededToPaymentLead.parentId
            this.prodType = ""
            this.type = "goal"
        }
        repo.superCommonService.postLeadForGoal(goalPostReqBody)
    }
}
