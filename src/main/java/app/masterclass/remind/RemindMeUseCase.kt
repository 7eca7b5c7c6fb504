/*
 * Sends a reminder toggle to the series repository and wraps the reply in RequestResult: a
 * response whose success flag is false, or any exception thrown, becomes Error.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.network.RequestResult

class RemindMeUseCase(private val masterclassSeriesRepo: MasterclassSeriesRepoImpl) {
    suspend fun setRemindMe(batchId: String?=null, seriesId :String?, isRemindMeActive: Boolean) : RequestResult<RemindMeModel> {

        return try {
            // The action sent is the opposite of the current state, so an active reminder sends
            // "unset" and an inactive one sends "set".
            val response = masterclassSeriesRepo.postRemindMe(batchId,seriesId, if(isRemindMeActive) "unset" else "set")
            if(response.success){
                RequestResult.Success(response)
            } else {
                RequestResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RequestResult.Error(e)
        }
    }

    companion object
}
