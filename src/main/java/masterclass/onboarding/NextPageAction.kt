/*
 * Forward action for the pager. It animates to the next page in the given coroutine scope, or
 * calls onLastPage instead.
 */
package masterclass.onboarding

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.dornerio.tbapp.masterclass.v2.models.MasterclassOnboardingFeaturesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextPageAction(
    private val pagerState: PagerState,
    private val pages: List<MasterclassOnboardingFeaturesModel>,
    private val scope: CoroutineScope,
    private val onLastPage: () -> Unit,
    private val lastPageFlag: MutableState<Boolean>
) : () -> Unit {
    // Scrolls to the next page, or hands over to onLastPage once the last page is reached
    override fun invoke() {
        // The call falls through to onLastPage if the pager is on the last model's index or the
        // flag is already set. Either condition alone is enough.
        if (pagerState.currentPage != pages.lastIndex && !lastPageFlag.value) {
            scope.launch {
                // Current page and page count are read again when the coroutine runs, so the
                // target stays below pageCount. For example, page 1 of 3 scrolls to page 2.
                if (pagerState.currentPage + 1 < pagerState.pageCount) {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        } else {
            onLastPage()
        }
    }
}
