/*
 * Posts the lead body held in the shared reference for a goal and ignores the scope; the body is
 * read at invoke time and must be non-null.
 */
package app.evmevio

import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PostDownloadCurriculumEnroll(
    private val repo: ObreDexLandingRepo,
    private val bodyParams: AtomicReference<PostLeadBody?>
) : suspend (CoroutineScope) -> Enroll {
    override suspend fun invoke(scope: CoroutineScope): Enroll {
        return repo.landingApi.postLeadForGoal(bodyParams.get()!!)
    }
}
