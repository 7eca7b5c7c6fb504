/*
 * Asks the repository to enroll the user in the series goal and returns Success(true) only when
 * the success flag is true. A null or failed response becomes an Error with the response message,
 * and exceptions are printed and returned as an Error.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.network.RequestResult

class PostEnrollUserInGoalUseCase(private val repository: MasterclassSeriesRepoImpl) {
    suspend fun execute(seriesId: String?): RequestResult<Boolean> {
        return try {
            val response = repository.enrollInGoal(seriesId)

            if(response?.success == true)
                RequestResult.Success(true)
            else
                RequestResult.Error(Exception(response?.message))
        }catch (e: Exception){
            e.printStackTrace()
            RequestResult.Error(e)
        }
    }
}
