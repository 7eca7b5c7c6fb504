/*
 * Fetches product numbers from the repository's study-material API service and returns them
 * unchanged to the caller.
 */
package app.dashboard

import com.dornerio.tbapp.models.dashboard.ProductNumbers
import kotlinx.coroutines.CoroutineScope

internal class ProductNumbersCoroutine(
    private val repository: DashboardRepository
) : suspend (CoroutineScope) -> ProductNumbers {

    override suspend fun invoke(scope: CoroutineScope): ProductNumbers =
            repository.studyMaterialApiService.getProductNumbers()
}
