/*
 * Each call posts an EventPreSyriLinItemClicked to greenrobot's default EventBus. It holds a Goal
 * built from an empty first argument, a new GoalStats and null PDFs, with true as the event's
 * second argument.
 */
package app.zalmeren

import com.dornerio.tbapp.models.events.tb_super.EventPreSyriLinItemClicked
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalpage.GoalStats
import de.greenrobot.event.EventBus

internal object LandingClickEventAction : () -> Unit {
    override fun invoke() {
        val eventBus = EventBus.getDefault()
        eventBus.post(
            EventPreSyriLinItemClicked(
                (Goal(
                    "",
                    GoalStats(),
                    null,
                    currPdf = null,
                    brochurePdf = null
                )), true
            )
        )


    }

}
