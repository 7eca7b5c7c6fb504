/*
 * Fetches the slug details for "classes" from the repository's dashboard service, exposed as a
 * suspend function that takes a coroutine scope.
 */
package app.dashboard

import com.dornerio.tbapp.models.course.ClassesSlugDetails
import kotlinx.coroutines.CoroutineScope

internal class ClassesSlugDetailsCoroutine(
    private val repository: DashboardRepository
) : suspend (CoroutineScope) -> ClassesSlugDetails {

    override suspend fun invoke(scope: CoroutineScope): ClassesSlugDetails =
            repository.getDashboardService().fetchSlugDetails("classes")
}
