package analysis.holders

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse.SubmittedTestsResponse

import kotlinx.coroutines.CoroutineScope

// Async block that loads the submitted tests for the suggested sub-section and previously submitted items.
internal class SubmittedTestsSuggestedAsync(
    private val sectionRepo: SectionRepo,
    private val courseId: String,
    private val sectionId: String,
    private val subSectionId: String
) : suspend (CoroutineScope) -> SubmittedTestsResponse {
    /**
     * The receiver scope is unused; this makes the same repository call as the free-items block,
     * so both return identical data for identical ids.
     */
    override suspend fun invoke(scope: CoroutineScope): SubmittedTestsResponse {
        return sectionRepo.fetchSubmittedTests(
            courseId, sectionId, subSectionId
        )
    }
}
