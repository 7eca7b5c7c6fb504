package app.valtara

import android.content.Context
import android.content.Intent
import basepass.BasePassModule
import com.dornerio.tbapp.models.params.SyriLinActivityParams
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the landing screen for each [SyriLinActivityParams] sent on [BasePassModule.channels].
 */
internal class BasePassChannelCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val it = BasePassModule.channels.iterator()
        while (it.hasNext()) {
            // Each event is a pair of context and payload; events whose payload is not
            // SyriLinActivityParams, or whose context is not a Context, are skipped.
            val (ctx, payload) = it.next()
            val activityContext = ctx as? Context
            if (payload is SyriLinActivityParams && activityContext != null) {
                val intent = Intent(activityContext, ObreDexLandingActivity::class.java)
                intent.putExtra("goal_id", payload.goalId)
                intent.putExtra("goal_title", payload.goalTitle)
                // With REORDER_TO_FRONT, an existing landing activity in the task is brought
                // forward rather than stacked again.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                activityContext.startActivity(intent)
            }
        }
    }
}
