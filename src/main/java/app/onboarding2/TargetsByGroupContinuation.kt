package app.onboarding2

import com.dornerio.tbapp.models.onboarding.PopularCourses
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import kotlinx.coroutines.CoroutineScope

/** Fetches the exams of one target group of a category page; null for a group type with no list. */
internal class TargetsByGroupContinuation(
    private val item: TargetCategoryItem?,
    private val type: OnboardingCategoryClickedEvent.Companion.ExamType?,
    private val repo: OnboardingRepo,
    private val groupId: String
) : suspend (CoroutineScope) -> PopularCourses? {
    override suspend fun invoke(scope: CoroutineScope): PopularCourses? {
        return repo.getTargetsByGroup(type, item, groupId)
    }
}
