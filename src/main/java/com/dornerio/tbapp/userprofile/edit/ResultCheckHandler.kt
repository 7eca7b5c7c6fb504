package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.`t2$g`
import x0.y_2

/**
 * Submission is scheduled only when p1.a() is true; otherwise nothing happens.
 */
class ResultCheckHandler(private val scope: CoroutineScope, private val submitter: `t2$g`) : Function1<y_2, Unit> {
    override fun invoke(p1: y_2) {
        if (p1.a()) {
            scope.launch(block = DelayedSubmitAction(submitter))
        }
    }
}
