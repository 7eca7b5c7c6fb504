/*
 * Coroutine task that asks the repository's dashboard service for the details of one classes slug
 * and returns them; any failure reaches the caller.
 */
package app.dashboard

import com.dornerio.tbapp.models.course.ClassesSlugDetails
import kotlinx.coroutines.CoroutineScope

internal class ClassesSlugDetailsFetcher(private val repository: DashboardRepository, private val slug: String) : suspend (CoroutineScope) -> ClassesSlugDetails {
    override suspend fun invoke(scope: CoroutineScope): ClassesSlugDetails = repository.getDashboardService().fetchSlugDetails(slug)
}
