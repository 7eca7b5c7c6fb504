/*
 * Turns a course-module request into a flow of RequestResult. invoke passes the API call as a
 * lambda to getData, which runs it inside the flow builder and maps the response into an
 * AssignmentDetailsNecessary through buildNecessary. Any Exception from the call or the mapping
 * becomes an Error result and does not reach the collector.
 */
package app.assignment.usecase

import app.assignment.api.AssignmentApi
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentDetailsNecessary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssignmentTabUseCase(private val assignmentRepo: AssignmentApi) {

    /**
     * Each collection emits exactly one value: Success wrapping the mapped details, or Error
     * carrying the caught exception.
     */
    private suspend fun getData(l: suspend () -> CourseModuleResponse): Flow<RequestResult<*>> {
        return flow {
            try {
                val data = l.invoke()
                emit(RequestResult.Success(buildNecessary(data)))
            } catch (e: Exception) {
                emit(
                    RequestResult.Error<Any>(e)
                )
            }
        }
    }

    private fun buildNecessary(data: CourseModuleResponse): AssignmentDetailsNecessary {
         return AssignmentDetailsNecessary().apply {
                // Each field is copied from data.entity through safe calls, so a missing data or
                // entity leaves that field null and nothing fails; courseName alone comes from
                // basicClassInfo.titles.
                id = data.data?.entity?.id
                entityName = data.data?.entity?.entityName
                isMajor = data.data?.entity?.isMajor
                resource = data.data?.entity?.resource
                totalMarks = data.data?.entity?.totalMarks
                type = data.data?.entity?.type
                deadline = data.data?.entity?.deadline
                availableFrom = data.data?.entity?.availableFrom
                extraDays = data.data?.entity?.extraDays
                courseName = data.data?.basicClassInfo?.titles
            }
    }

    /**
     * A null id is sent as an empty string; the flow runs the request only when
     * collected, and each collection runs it again.
     */
    suspend operator fun invoke(courseId : String?, moduleId : String?)
            = getData { assignmentRepo.getCourseModules(courseId.orEmpty(), moduleId.orEmpty()) }
}
