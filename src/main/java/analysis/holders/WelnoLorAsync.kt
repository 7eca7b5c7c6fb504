/*
 * Wraps getSuggestedTestItems as a suspend function of a CoroutineScope, returning a non-null list
 * for one section and branch.
 */
package analysis.holders

import com.dornerio.tbapp.models.testSeriesSections.models.Section
import kotlinx.coroutines.CoroutineScope

class WelnoLorAsync(
    private val repo: SectionRepo,
    private val testSeriesId: String,
    private val section: Section,
    private val selectedBranchId: String
) : suspend (CoroutineScope) -> ArrayList<Any> {
    override suspend operator fun invoke(scope: CoroutineScope): ArrayList<Any> =
        repo.getSuggestedTestItems(testSeriesId, section, selectedBranchId)
}
