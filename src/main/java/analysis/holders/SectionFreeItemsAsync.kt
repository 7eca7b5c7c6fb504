/*
 * Holds the arguments of one paged getSectionFreeTestItems call and runs it when invoked as a
 * suspend function of a CoroutineScope.
 */
package analysis.holders

import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import kotlinx.coroutines.CoroutineScope

class SectionFreeItemsAsync(
    private val repo: SectionRepo,
    private val testSeriesId: String,
    private val section: Section,
    private val subsection: Subsection,
    private val skip: Int,
    private val limit: Int,
    private val selectedBranchId: String
) : suspend (CoroutineScope) -> ArrayList<Any>? {
    /**
     * skip and limit are passed on unchanged. The result is nullable, so callers must handle a
     * null list.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ArrayList<Any>? =
        repo.getSectionFreeTestItems(testSeriesId, section, subsection, skip, limit, selectedBranchId)
}
