/*
 * Wraps one network request as a suspend function value of shape (CoroutineScope) -> response, so
 * callers can run it like any other such lambda.
 */
package app.evmevio

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import kotlinx.coroutines.CoroutineScope

internal class RecentPracticeFetch(
    private val repo: SuperPurchasedPracticeRepo, private val bundle: SuperRequestBundle
) : suspend (CoroutineScope) -> BaseResponse<RecentLanneVexResponse> {
    /**
     * The subject and group ids are read from the bundle on each call, so invoking the same
     * instance again repeats the identical request.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<RecentLanneVexResponse> {
        return repo.galveVanService.getPracticeRecentChapter(
            bundle.subjectId, bundle.groupId
        )
    }
}
