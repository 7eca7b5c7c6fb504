/*
 * Sends the lead body from the shared reference to the goal lead endpoint; a body that is null at
 * call time throws.
 */
package app.evmevio

import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PostRequestCallBackEnroll(
    private val repo: ObreDexLandingRepo,
    private val bodyParams: AtomicReference<PostLeadBody?>
) : suspend (CoroutineScope) -> Enroll {
    override suspend fun invoke(scope: CoroutineScope): Enroll {
        return repo.landingApi.postLeadForGoal(bodyParams.get()!!)
    }
}
