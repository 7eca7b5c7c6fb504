/*
 * Turns a single call to GetMasterclassLessonsUseCase into a cold Flow of RequestResult.
 * Collecting it runs the call once and emits one Success holding the lessons. If the call throws,
 * it emits an Error instead. It never emits Loading.
 */
package renlerel.usecase

import app.lessons.MasterclassLessonsData
import app.masterclass.remind.GetMasterclassLessonsUseCase
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MasterclassLessonsByTargetIdUseCase(private val getMasterclassLessonsUseCase: GetMasterclassLessonsUseCase) {

    suspend operator fun invoke(
        courseId: String = "", targetId: String = "", page: Int = 0, limit: Int = 0, sortBy: String = "",
        filter: String = "", tag: String? = null,
    ): Flow<RequestResult<MasterclassLessonsData>> {

        // The request runs only when the returned flow is collected, not when invoke is called.
        return flow<RequestResult<MasterclassLessonsData>> {
            val moduleData = getMasterclassLessonsUseCase(
                courseId = courseId, targetId = targetId,
                sortBy = sortBy, filter = filter,tag = tag, page = page, limit = limit
            )
            // A null response gives MasterclassLessonsData with a null lessons list rather than an
            // error.
            emit(RequestResult.Success(MasterclassLessonsData(moduleData?.lessons)))
        }.catch {
            // catch sees only upstream exceptions, such as those from the request, and re-wraps
            // each one in a new Exception.
            emit(RequestResult.Error(Exception(it)))
        }
    }
}
