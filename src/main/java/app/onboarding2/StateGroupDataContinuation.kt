/*
 * Fetches the target states through the repo's service as a suspend function over a
 * CoroutineScope, so it can be passed where such a block is taken; the scope goes unused.
 */
package app.onboarding2

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import kotlinx.coroutines.CoroutineScope

/** Fetches the states the student can pick exams from. */
internal class StateGroupDataContinuation(
    private val repo: OnboardingRepo
) : suspend (CoroutineScope) -> BaseResponse<StateSupergroup> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<StateSupergroup> {
        return repo.service.getTargetStates()
    }
}
