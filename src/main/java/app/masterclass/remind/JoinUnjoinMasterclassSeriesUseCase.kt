/*
 * Wraps a join or unjoin call for a series in a cold Flow that emits exactly one
 * RequestResult<Boolean>. It emits Success(true) when success is true, and otherwise an Error
 * carrying the response message. The repository call runs only once the flow is collected.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class JoinUnjoinMasterclassSeriesUseCase(private val repository: MasterclassSeriesRepoImpl) {
    suspend fun execute(seriesId: String?, joinFlag: Boolean, notifyFlag: Boolean): Flow<RequestResult<Boolean>> {
        return flow {
            val response = repository.joinUnjoinMasterclassSeries(seriesId, joinFlag, notifyFlag)
            if (response?.success == true)
                emit(RequestResult.Success(true))
            else
                emit(RequestResult.Error(Exception(response?.message ?: "")))
        }.catch {
            emit(
                RequestResult.Error(error = Exception(it))
            )
        }
    }
}
