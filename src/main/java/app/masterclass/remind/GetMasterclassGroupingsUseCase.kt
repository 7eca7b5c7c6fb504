/*
 * Wraps the repository's masterclass group request in a cold Flow, so the request runs only when
 * the flow is collected, and emits either the group list or an Error.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassDashboardGroupItem
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetMasterclassGroupingsUseCase(masterclassSeriesRepo : MasterclassSeriesRepoImpl) {

    private val seriesRepo = masterclassSeriesRepo

    suspend operator fun invoke(isGrouped: Boolean): Flow<RequestResult<List<MasterclassDashboardGroupItem>?>> {
        return  flow {
            val response = seriesRepo.getMasterclassGroups(isGrouped)
            // success is nullable, so null is handled the same as false; a successful response may
            // still carry a null list.
            if (response.success == true) {
                emit(RequestResult.Success(response.data?.masterclassGroups))
            } else {
                emit(RequestResult.Error(Exception("Request Failure")))
            }

        }.catch {
            emit(RequestResult.Error(Exception(it)))
        }
    }
}
