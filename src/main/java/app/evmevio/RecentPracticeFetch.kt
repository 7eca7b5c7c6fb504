package app.evmevio

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle

/**
 * Wraps the recent-chapter call as a suspend function value, so callers can hold and run the
 * request without knowing the repository or bundle.
 */
internal class RecentPracticeFetch(
    private val repo: SuperPurchasedPracticeRepo, private val bundle: SuperRequestBundle
) : suspend () -> BaseResponse<RecentLanneVexResponse> {
    override suspend fun invoke(): BaseResponse<RecentLanneVexResponse> {
        // Sends the bundle's subject and group ids; a null in either goes to the service as it is.
        return repo.galveVanService.questionPracticeGetRecentChapter(
            bundle.subjectId, bundle.groupId
        )
    }
}
