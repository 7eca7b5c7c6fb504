/*
 * Fetches one page of a series' lessons from the series repository and wraps the outcome in a
 * RequestResult. The caller gets either the lesson list or the exception that was thrown, so a
 * failed fetch does not propagate.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.network.RequestResult

/** The lessons of a live-class series, one page of them; the dashboard asks for the first one. */
class GetMasterclassRecentLessonUseCase(private val masterclassSeriesRepo: MasterclassSeriesRepoImpl) {

    suspend operator fun invoke(seriesId: String, page: Int, pageSize: Int): RequestResult<List<MasterclassLessonItem>?> {
        return try {
            val response = masterclassSeriesRepo.getMasterclassLessonByMcSeriesID(
                seriesId = seriesId,
                isLiveJoined = false,
                sectionId = "",
                page = page,
                pageSize = pageSize
            )
            // A missing response or missing data gives Success with a null list, not an Error.
            RequestResult.Success(response?.data?.lessons)
        } catch (e: Exception) {
            RequestResult.Error(e)
        }
    }
}
