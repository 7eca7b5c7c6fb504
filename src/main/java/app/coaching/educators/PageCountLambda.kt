package app.coaching.educators

import com.google.accompanist.pager.PagerState

/**
 * Reads the current page on each call, so the value reflects the current pager state.
 */
class PageCountLambda(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
