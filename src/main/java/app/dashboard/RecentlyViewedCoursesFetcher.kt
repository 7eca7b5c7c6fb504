/*
 * Coroutine task that asks the goal API for the classes of the given goal, passing the fixed
 * arguments empty string, true and 2.
 */
package app.dashboard

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import kotlinx.coroutines.CoroutineScope

internal class RecentlyViewedCoursesFetcher(private val repository: DashboardRepository, private val goalId: String) : suspend (CoroutineScope) -> MyClassesResponse {
    override suspend fun invoke(scope: CoroutineScope): MyClassesResponse = repository.getGoalApi().getClassesToast(goalId, "", true, 2)
}
