package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState as y_2

/**
 * Submission is scheduled only when p1.a() is true; otherwise nothing happens.
 */
class ResultCheckHandler(private val scope: CoroutineScope, private val submitter: BringIntoViewRequester) : Function1<y_2, Unit> {
    override fun invoke(p1: y_2) {
        if (p1.isFocused) {
            scope.launch(block = DelayedSubmitAction(submitter))
        }
    }
}
