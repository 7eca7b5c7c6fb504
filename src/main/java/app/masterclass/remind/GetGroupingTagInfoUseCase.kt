/*
 * Reports whether the repository's grouping tag lookup for a slug succeeds, as a Boolean inside
 * RequestResult, without reading the response body.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.network.RequestResult

class GetGroupingTagInfoUseCase(masterclassSeriesRepo: MasterclassSeriesRepoImpl) {

    private val seriesRepo = masterclassSeriesRepo

    suspend operator fun invoke(tagSlug: String): RequestResult<Boolean> {
        return try {
            val response = seriesRepo.getGroupingTagInfo(tagSlug)
            // A status of 400 or above gives Success(false) rather than Error; only a thrown
            // exception becomes Error.
            if (response.code() >= 400) {
                RequestResult.Success(false)
            } else {
                RequestResult.Success(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RequestResult.Error(e)
        }
    }

}
