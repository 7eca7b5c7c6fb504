package analysis.holders

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse.SubmittedTestsResponse

import kotlinx.coroutines.CoroutineScope

// Async block that loads the submitted tests for the free test items and sub-section items.
internal class SubmittedTestsFreeItemsAsync(
    private val sectionRepo: SectionRepo,
    private val courseId: String,
    private val sectionId: String,
    private val subSectionId: String
) : suspend (CoroutineScope) -> SubmittedTestsResponse {
    /**
     * The receiver scope is unused; the result and any failure come straight from the repository
     * call, so a thrown error reaches whoever awaits this block.
     */
    override suspend fun invoke(scope: CoroutineScope): SubmittedTestsResponse {
        return sectionRepo.fetchSubmittedTests(
            courseId, sectionId, subSectionId
        )
    }
}
