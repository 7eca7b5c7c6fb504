package app.valtara

import android.content.Context
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import com.dornerio.tbapp.models.referral.referAndEarnPopup.ReferredCourse
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import kotlinx.coroutines.CoroutineScope
import referral.ReferralEventBus

/**
 * Drains [ReferralEventBus.pairFlow]: a referred course opens its selling page when it is a
 * select course, and the passes screen otherwise (the referral's "get pass" action).
 */
internal class ReferralChannelCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((ctx, payload) in ReferralEventBus.pairFlow) {
            val context = ctx as? Context ?: continue
            if (payload !is ReferredCourse) continue
            if (payload.isSelectCourse) {
                VelviRaActivity.launchWithCourse(context, payload.courseId)
            } else {
                PassesActivity.start(context)
            }
        }
    }
}
