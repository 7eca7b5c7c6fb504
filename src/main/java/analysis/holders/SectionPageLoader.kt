/*
 * Builds one page of a subsection's tests as a SectionPageResponse. Ids and the attempted flag
 * come from the bundle, and paging values come from the constructor. Invoking the loader runs two
 * repo fetches in a fixed order, with the second keyed by ids joined from the first. It then
 * applies submission status and copies the page number, subsection, skip, limit and tests into a
 * new response.
 */
package analysis.holders

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.TestSeriesSectionTestsResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse.SubmittedTestsResponse
import com.dornerio.tbapp.models.bundles.SectionBundle
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.SectionPageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SectionPageLoader(
    private val bundle: SectionBundle,
    private val section: Section,
    private val subsection: Subsection,
    private val repo: SectionRepo,
    private val skip: Int,
    private val limit: Int,
    private val pageNumber: Int
) : suspend (CoroutineScope) -> SectionPageResponse {
    // Loads the subsection's tests first, then their submission status, and builds one page from both.
    override suspend operator fun invoke(scope: CoroutineScope): SectionPageResponse {
        val testSeriesId = bundle.testSeriesId
        val sectionId = section.id
        val subsectionId = subsection.id
        val attemptedState = bundle.attemptedState
        val selectedBranchId = bundle.selectedBranchId
        // Each async is awaited straight away, so the two fetches run one after the other rather
        // than side by side.
        val testsAsync = scope.async {
            repo.fetchSubsectionTests(
                attemptedState, testSeriesId, sectionId, subsectionId,
                skip, limit, selectedBranchId
            )
        }
        val testsResp = testsAsync.await()
        // The second fetch needs the ids drawn from the first response, so it cannot start until
        // testsResp is available.
        val joined = repo.joinTestIds(testsResp)
        val submittedAsync = scope.async {
            repo.fetchSubmittedTests(testSeriesId, joined, selectedBranchId)
        }
        val submittedResp = submittedAsync.await()
        val responses = listOf(testsResp, submittedResp)
        // These casts assume the two fetch methods return these concrete types. Any other type
        // throws a ClassCastException here.
        val testsResponse = responses[0] as TestSeriesSectionTestsResponse
        val finalTests = testsResponse.testSeriesSectionTests.tests
        val submittedResponse = responses[1] as SubmittedTestsResponse
        // Runs after both responses are in hand and before the page is assembled.
        repo.applySubmittedStatus(testsResponse, submittedResponse)

        return SectionPageResponse().apply {
            // The qualified this is needed because SectionPageResponse has properties with the
            // same names. Without it, each line would assign the response's property to itself.
            this.pageNumber = this@SectionPageLoader.pageNumber
            this.subsection = this@SectionPageLoader.subsection
            this.skip = this@SectionPageLoader.skip
            this.limit = this@SectionPageLoader.limit
            // pageItems and tests refer to the same list. The cast requires that list to be an
            // ArrayList at runtime.
            this.pageItems = finalTests as ArrayList<Any>
            this.tests = finalTests
        }
    }
}
