/*
 * Packages the arguments of one paged getSubsectionItems call and runs it when invoked as a
 * suspend function of a CoroutineScope.
 */
package analysis.holders

import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import kotlinx.coroutines.CoroutineScope

class SubsectionAttemptedItemsAsync(
    private val repo: SectionRepo,
    private val attemptedState: Boolean,
    private val testSeriesId: String,
    private val section: Section,
    private val subsection: Subsection,
    private val skip: Int,
    private val limit: Int,
    private val selectedBranchId: String
) : suspend (CoroutineScope) -> ArrayList<Any>? {
    /**
     * attemptedState comes from the constructor and goes to the repo as is. The result may be
     * null.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ArrayList<Any>? =
        repo.getSubsectionItems(attemptedState, testSeriesId, section, subsection, skip, limit, selectedBranchId)
}
