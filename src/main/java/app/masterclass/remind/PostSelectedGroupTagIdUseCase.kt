/*
 * Records a chosen group tag through the set-selected use case, then posts it to the repository.
 * Success(true) comes only from an explicit true success flag, and any exception from either step
 * is printed and returned as an Error.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.network.RequestResult

class PostSelectedGroupTagIdUseCase(
    private val repository: MasterclassSeriesRepoImpl,
    private val selectGroupTag: SetSelectedGroupTagIDUseCase,
) {

    suspend fun execute(groupTagId: String?): RequestResult<Boolean> {
        return try {
            // This runs before the post, so its effect stays in place even when the post then
            // fails or throws.
            selectGroupTag.execute(groupTagId)
            val response = repository.postSelectedGroupTagId(groupTagId)
            if (response?.success == true)
                RequestResult.Success(true)
            else
                RequestResult.Error(Exception(response?.message))
        } catch (e: Exception) {
            e.printStackTrace()
            RequestResult.Error(e)
        }
    }

}
