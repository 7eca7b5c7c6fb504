/*
 * Reads the pager's current page on every call, not once at creation.
 */
package masterclass.onboarding

import com.google.accompanist.pager.PagerState

class CurrentPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
