/*
 * Requests the my-classes response through the repository's classes repo and returns it unchanged.
 * Each call builds a new default SuperRequestBundle, so no request state is shared between calls.
 */
package app.dashboard

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import kotlinx.coroutines.CoroutineScope

internal class PostPaymentSelectDataCoroutine(
    private val repository: DashboardRepository
) : suspend (CoroutineScope) -> MyClassesResponse {

    override suspend fun invoke(scope: CoroutineScope): MyClassesResponse {
        // Failures from getMyClasses propagate to the caller.
        return repository.classesRepo.getMyClasses(SuperRequestBundle())

    }
}
