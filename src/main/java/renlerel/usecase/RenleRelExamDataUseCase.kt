/*
 * Builds the exam screen list for a target from MasterclassLessonsByTargetIdUseCase. Each lessons
 * result is turned into a LiveClassExamData. Lessons may be followed by a show-more marker or an
 * empty-state marker, and a failed request becomes an error-state item. Upstream failures are
 * still reported as Success so the screen can show them as list items. Only exceptions thrown
 * while collecting become Error.
 */
package renlerel.usecase

import app.lessons.LiveClassExamData
import com.dornerio.tbapp.models.exam.renleRel.RenleRelScreenState
import com.dornerio.tbapp.models.exam.renleRel.ShowMore
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RenleRelExamDataUseCase(private val getMasterclassLessonsByTargetIdUseCase: MasterclassLessonsByTargetIdUseCase) {

    suspend operator fun invoke(
        targetId: String,limit: Int,tag: String?,page: Int): Flow<RequestResult<LiveClassExamData>> {

        return flow<RequestResult<LiveClassExamData>>{
            // The list is created once per collection, and every later result appends to it.
            val examData = mutableListOf<Any>()
            // courseId, sortBy and filter fall back to the lessons use case defaults.
            getMasterclassLessonsByTargetIdUseCase(targetId = targetId, page = page, limit = limit, tag =tag).collect { lessonsResult ->
                when(lessonsResult) {
                    is RequestResult.Success -> {
                        val lessonsList = lessonsResult.data.lessonsList ?: listOf()
                        examData.addAll(lessonsList)

                        // Example: 5 lessons add a visible ShowMore, 0 lessons add an empty-state
                        // marker, and 1 to 3 lessons add no marker.
                        val showMore = lessonsList.size > 3
                        if(showMore)examData.add(ShowMore(visible = true))
                        else if(lessonsList.isEmpty())
                            examData.add(RenleRelScreenState(isEmptyState = true))

                        emit(RequestResult.Success(LiveClassExamData(examDataList = examData, isLoading = false)))
                    }
                    is RequestResult.Loading -> {
                        // A loading result always carries an empty list with isLoading true,
                        // whatever has already been collected.
                        emit(RequestResult.Loading(LiveClassExamData(examDataList = listOf(), isLoading = true)))
                    }
                    is RequestResult.Error -> {
                        examData.add(RenleRelScreenState(isErrorState = true))
                        emit(RequestResult.Success(LiveClassExamData(examDataList = examData, isLoading = false)))
                    }
                }
            }
        }.catch {
            emit(RequestResult.Error(Exception(it)))
        }
    }
}
