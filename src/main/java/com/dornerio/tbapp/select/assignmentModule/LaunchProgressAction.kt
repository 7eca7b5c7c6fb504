/*
 * Scrolls the pager to page 1, the second page, with animation, by launching a coroutine in the
 * given scope.
 */
package com.dornerio.tbapp.select.assignmentModule

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class LaunchProgressAction(private val scope : CoroutineScope, private val progress : PagerState) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it needs a coroutine; the job belongs to scope and
        // stops if that scope is cancelled.
        scope.launch {
            progress.animateScrollToPage(1)
        }
    }
}
