/*
 * Run as a suspending action in a coroutine scope, this animates the pager to the page index given
 * at construction.
 */
package app.coaching.educators

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageAction(
    private val pagerState: PagerState,
    private val lambda: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pagerState.animateScrollToPage(page = lambda)
    }
}
