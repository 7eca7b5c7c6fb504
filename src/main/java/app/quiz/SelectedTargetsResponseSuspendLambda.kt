/*
 * Suspend function object that fetches target-family details from repo.targetRepo, passing the
 * repo's fixed superGroupQuery projection string.
 */
package app.quiz

import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse
import kotlinx.coroutines.CoroutineScope

internal class SelectedTargetsResponseSuspendLambda(
    private val repo: QuizzesRepo
) : suspend (CoroutineScope) -> TargetFamilyDetailsResponse {

    override suspend fun invoke(scope: CoroutineScope): TargetFamilyDetailsResponse {
        return repo.targetRepo.getTargetFamilyDetailsResponse(repo.superGroupQuery)
    }
}
