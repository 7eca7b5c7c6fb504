/*
 * Suspending loader that returns the repository's target-category counts, with no per-call input
 * besides the coroutine scope it is handed.
 */
package app.dashboard

import com.dornerio.tbapp.models.onboarding.models.TargetCategoriesCount
import kotlinx.coroutines.CoroutineScope

internal class ExamTypeCategoriesCountLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> TargetCategoriesCount {
    override suspend operator fun invoke(scope: CoroutineScope): TargetCategoriesCount {
        return repo.getTargetCategories()
    }
}
