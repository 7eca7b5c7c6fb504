/*
 * Fetches a course's dashboard through AssignmentApi and reduces it to one module's status,
 * delivered as a single-item Flow of RequestResult. invoke hands the fetch to fetchProgressFlow as
 * a lambda, and the resulting flow maps the response via progressFromResponse and findProgress.
 */
package app.assignment.usecase

import app.assignment.api.AssignmentApi
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssignmentProgressUseCase(private val assignmentRepoI: AssignmentApi) {

    /**
     * Takes the dashboard's class summary and passes it, with the module id, to findProgress.
     */
    private fun SelvoLiaDashboardResponse.progressFromResponse(moduleId: String) : AssignmentProgress {

        return findProgress(moduleId,data?.classSummary as ClassSummary)

    }

    // Status of the module with the given id, or "incomplete" when no such module exists.
    fun findProgress(moduleId:String,classProgress: ClassSummary):AssignmentProgress{

        if(classProgress.sections == null) return AssignmentProgress("incomplete")
        classProgress.sections!!.forEach {
            it.modules?.forEach {
                // Sections and modules are scanned in order, so when several modules share the id,
                // the first one's status wins.
                if(it.id ==moduleId) return AssignmentProgress(it.status!!)

            }
        }
        return AssignmentProgress("incomplete")
    }

    /**
     * The block runs only when the returned flow is collected, and any exception from it or from
     * the mapping is emitted as Error instead of propagating.
     */
    private suspend fun fetchProgressFlow(moduleId: String,block : suspend () -> SelvoLiaDashboardResponse?): Flow<RequestResult<Any>> {
        return flow {
            try {
                val response = block()
                emit(RequestResult.Success(response?.progressFromResponse(moduleId)!!))
            } catch (e: Exception) {
                emit(RequestResult.Error(e))
            }
        }

    }

    suspend operator fun invoke(courseId : String,moduleId: String): Flow<RequestResult<Any>> = fetchProgressFlow(moduleId) {
        assignmentRepoI.getSelvoLiaDashboard(
            courseId
        )

        }


}
