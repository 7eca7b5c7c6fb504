/*
 * Wraps one repo call as a suspend function of a CoroutineScope, so a caller can invoke this
 * object directly to get a section's previously submitted test items.
 */
package analysis.holders

import com.dornerio.tbapp.models.testSeriesSections.models.Section
import kotlinx.coroutines.CoroutineScope

class PreviouslySubmittedTestsAsync(
    private val repo: SectionRepo,
    private val testSeriesId: String,
    private val section: Section,
    private val selectedBranchId: String
) : suspend (CoroutineScope) -> ArrayList<Any> {
    /**
     * The list is non-null, unlike the subsection holders, which return ArrayList<Any>?.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ArrayList<Any> =
        repo.getPreviouslySubmittedTestItems(testSeriesId, section, selectedBranchId)
}
