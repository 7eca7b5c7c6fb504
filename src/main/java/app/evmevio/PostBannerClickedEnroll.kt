package app.evmevio

import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PostBannerClickedEnroll(
    private val repo: ObreDexLandingRepo,
    private val bodyParams: AtomicReference<PostLeadBody?>
) : suspend (CoroutineScope) -> Enroll {
    override suspend fun invoke(scope: CoroutineScope): Enroll {
        // Reads the body at call time, so a value set after construction is used; a null body
        // throws NullPointerException.
        return repo.landingApi.postLeadForGoal(bodyParams.get()!!)
    }
}
