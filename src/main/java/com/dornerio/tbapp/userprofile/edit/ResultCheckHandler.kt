/*
 * Focus-change callback that, each time the field gains focus, launches a coroutine in the held
 * scope that waits 300 ms then brings the requester's target into view.
 */
package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

class ResultCheckHandler(private val scope: CoroutineScope, private val submitter: BringIntoViewRequester) : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState) {
        // Losing focus launches nothing and does not cancel a pending launch.
        if (p1.isFocused) {
            scope.launch(block = DelayedSubmitAction(submitter))
        }
    }
}
