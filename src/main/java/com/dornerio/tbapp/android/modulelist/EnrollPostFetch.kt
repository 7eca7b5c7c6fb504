/*
 * Suspend-function wrapper that posts a lead for a goal; the body is read from the atomic
 * reference at call time, so it may be null.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class EnrollPostFetch(val repo: ModuleListRepo, val postLead: AtomicReference<PostLeadBody?>) :
    suspend (CoroutineScope) -> Enroll {
    override suspend fun invoke(scope: CoroutineScope): Enroll =
        repo.moduleListService.postLeadForGoal(postLead.get())
}
