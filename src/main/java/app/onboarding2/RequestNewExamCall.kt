/*
 * Wraps one new-exam request as a suspend function of a CoroutineScope. Invoking it sends the
 * stored title through repo.service and does not use the scope.
 */
package app.onboarding2

import com.dornerio.tbapp.onboarding.versionC.requestexam.models.RequestNewExamResponse
import kotlinx.coroutines.CoroutineScope

internal class RequestNewExamCall(
    private val repo: OnboardingRepo,
    private val title: String
) : suspend (CoroutineScope) -> RequestNewExamResponse {
    override suspend fun invoke(scope: CoroutineScope): RequestNewExamResponse {
        return repo.service.requestNewExam(title)
    }
}
