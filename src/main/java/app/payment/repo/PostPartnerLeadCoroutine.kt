/*
 * Posts a partner lead for a product when called as a suspend lambda. The lead is typed "goal"
 * only when a parent ID is given, and the service call's result is discarded.
 */
package app.payment.repo

import com.dornerio.tbapp.models.tb_super.PostLeadBody
import kotlinx.coroutines.CoroutineScope

internal class PostPartnerLeadCoroutine(
    private val action: String,
    private val prodId: String,
    private val parentId: String,
    private val prodType: String,
    private val repo: AllPaymentsRepo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val body = PostLeadBody()
        body.action = action
        body.prodId = prodId
        body.parentId = parentId
        body.prodType = prodType
        body.type = if(parentId.isEmpty()) "" else "goal"
        repo.leadService.postLead(body)
    }
}
