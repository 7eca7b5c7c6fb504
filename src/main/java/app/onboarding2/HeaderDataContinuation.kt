package app.onboarding2

import com.dornerio.tbapp.models.onboarding.models.ExamCategoryHeaderData
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import kotlinx.coroutines.CoroutineScope

/** Loads the header of an exam category page (a state or a supergroup, by type). */
internal class HeaderDataContinuation(
    private val type: OnboardingCategoryClickedEvent.Companion.ExamType,
    private val repo: OnboardingRepo,
    private val category: String
) : suspend (CoroutineScope) -> ExamCategoryHeaderData {
    override suspend fun invoke(scope: CoroutineScope): ExamCategoryHeaderData {
        return repo.getHeaderData(type, category)
    }
}
