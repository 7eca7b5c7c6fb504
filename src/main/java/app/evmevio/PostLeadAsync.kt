package app.evmevio

import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicReference

internal class PostLeadAsync(
    private val repo            : SuperPurchasedDashboardRepo,
    private val body            : AtomicReference<PostLeadBody?>

) : suspend (CoroutineScope) -> Enroll {

    /**
     * The scope argument goes unused. The body is read at call time, so the latest value set on
     * the AtomicReference is sent; a null body throws.
     */
    override suspend fun invoke(scope: CoroutineScope): Enroll {
        return repo.superCommonService.postLeadForGoal(body.get()!!)
    }
}
