package app.dashboard

import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage
import kotlinx.coroutines.CoroutineScope

internal class ExamChildFetchCoroutine(
    private val repository: DashboardRepository,
    private val examId: String?,
    private val childId: String?
) : suspend (CoroutineScope) -> ChildPage? {

    override suspend fun invoke(scope: CoroutineScope): ChildPage? {
        return try {
            // Any exception, including a missing id or a failed cast to ChildPage, yields null so callers treat
            // the child page as absent.
            repository.examInfoAndUpdatesRepo.getImportantLinksDescription(examId!!, childId!!) as ChildPage
        } catch (t: Exception) {
            null
        }
    }
}
