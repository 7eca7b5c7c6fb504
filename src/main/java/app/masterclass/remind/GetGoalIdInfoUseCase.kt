/*
 * Checks whether a class has a goal id by fetching its goal info from the repository and reducing
 * the response to a Boolean inside RequestResult.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.network.RequestResult

class GetGoalIdInfoUseCase(masterclassSeriesRepo: MasterclassSeriesRepoImpl) {
    private val seriesRepo = masterclassSeriesRepo

    suspend operator fun invoke(classId: String): RequestResult<Boolean> {
        return try {
            val response = seriesRepo.getGoalIdInfo(classId)
            // A status of 400 or above means no goal, so it gives Success(false); only a thrown
            // exception gives Error.
            if (response.code() >= 400) {
                RequestResult.Success(false)
            } else {
                if (response.body()?.data?.goal?.goalId.isNullOrEmpty())
                    RequestResult.Success(false)
                else RequestResult.Success(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RequestResult.Error(e)
        }
    }

}
