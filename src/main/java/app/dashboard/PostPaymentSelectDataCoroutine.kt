package app.dashboard

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import kotlinx.coroutines.CoroutineScope

internal class PostPaymentSelectDataCoroutine(
    private val repository: DashboardRepository
) : suspend (CoroutineScope) -> MyClassesResponse {

    override suspend fun invoke(scope: CoroutineScope): MyClassesResponse {
        // Throws NullPointerException when coursesUseCase is unset; failures from getMyClasses
        // propagate to the caller.
        return repository.coursesUseCase!!.getMyClasses(repository.sectionKey)
    }
}
