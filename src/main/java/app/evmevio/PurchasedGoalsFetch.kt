/*
 * Builds lightweight Goal entries from stored, unexpired subscriptions, filling only ID, expiry
 * and title while stats stay empty and properties and PDFs stay null.
 */
package app.evmevio

import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalpage.GoalStats
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class PurchasedGoalsFetch : suspend (CoroutineScope) -> List<Goal> {

    override suspend operator fun invoke(scope: CoroutineScope): List<Goal> {
        val goalList = mutableListOf<Goal>()
        // If anything throws, the trace is printed and the goals gathered so far are still
        // returned.
        try {
            val subscriptions = AppPrefs.getGoalSubs()
            subscriptions?.forEach {
                val date = AppUtils.parseServerTime(it.expiry)
                val currentDate = Date()
                // A missing, unparseable or past expiry skips the subscription; an expiry equal to
                // now is kept, since before is strict.
                if (date == null || date.before(currentDate)) {
                    return@forEach
                } else if (it.goalId.isNotEmpty()) {
                    goalList.add(
                        Goal(
                            goalId = it.goalId,
                            stats = GoalStats(),
                            goalProperties = null,
                            currPdf = null,
                            brochurePdf = null,
                            expiry = it.expiry,
                            goalTitle = it.goalTitle?.getOrNull(0)?.value
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return goalList.toList()
    }
}
