package app.dashboard

import com.dornerio.tbapp.models.events.EventGsonStudent
import kotlinx.coroutines.CoroutineScope

internal class PostPaymentPassDataCoroutine(
    private val repository: DashboardRepository
) : suspend (CoroutineScope) -> EventGsonStudent {

    override suspend fun invoke(scope: CoroutineScope): EventGsonStudent {
        // Requests the student projection, passing the repository's user profile projection as the
        // argument.
        return repository.paymentApi.getStudentProjection(repository.getUserProfileQuery())
    }
}
