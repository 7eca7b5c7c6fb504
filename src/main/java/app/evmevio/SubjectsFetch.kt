/*
 * Wraps the subjects request for the bundle's group as a suspend function value of shape
 * (CoroutineScope) -> response.
 */
package app.evmevio

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import kotlinx.coroutines.CoroutineScope

internal class SubjectsFetch(
    private val repo: SuperPurchasedPracticeRepo, private val bundle: SuperRequestBundle
) : suspend (CoroutineScope) -> BaseResponse<SubjectsResponse> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SubjectsResponse> {
        // Apart from the group id and repo.subjectsQuery(), every argument is a fixed literal, so
        // for one group each call differs only by what subjectsQuery() returns.
        return repo.galveVanService.getSubjects(
            bundle.groupId, false, 0, 0, "practice", "", "", repo.subjectsQuery()
        )
    }
}
