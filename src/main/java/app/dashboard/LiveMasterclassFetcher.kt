/*
 * Wraps one dashboard-service request for masterclass lessons as a suspend function that takes a
 * coroutine scope, so callers can run it like a lambda.
 */
package app.dashboard

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import kotlinx.coroutines.CoroutineScope

internal class LiveMasterclassFetcher(
        private val repository: DashboardRepository
) : suspend (CoroutineScope) -> MasterclassLessonsResponse {

    /**
     * Each call makes a new request with the same fixed arguments; the class keeps no result
     * between calls.
     */
    override suspend fun invoke(scope: CoroutineScope): MasterclassLessonsResponse =
            repository.getDashboardService().getMasterclassLessons(
                    "live",
                    true,
                    0,
                    1
            )
}
