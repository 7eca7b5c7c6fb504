/*
 * Suspending function object that posts whatever lead body the shared AtomicReference holds at
 * call time and returns the resulting Enroll.
 */
package app.evmevio

import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class PostProductsSwitchedAsync(
    private val repo: GoalSubscriptionPageRepo,
    private val postLeadBody: AtomicReference<PostLeadBody?>
) : suspend (CoroutineScope) -> Enroll {
    override suspend fun invoke(scope: CoroutineScope): Enroll {
        // The reference is read only here, so a body set after construction is used, and a null
        // value throws NullPointerException.
        return repo.superCommonService.postLeadForGoal(postLeadBody.get()!!)
    }
}
