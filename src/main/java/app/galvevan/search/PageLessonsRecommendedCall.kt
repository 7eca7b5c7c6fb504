/*
 * Wraps the fetch of recommended lessons for one request as a suspending function object that
 * takes a coroutine scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecommendedLessonsResponse
import kotlinx.coroutines.CoroutineScope

//recommended lesson
internal class PageLessonsRecommendedCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend (CoroutineScope) -> BaseResponse<RecommendedLessonsResponse>? {

    /**
     * The full request goes to getRecommendedLessons, and its possibly null response is returned
     * without change.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse< RecommendedLessonsResponse >? =
        repository.getRecommendedLessons(request)
}
