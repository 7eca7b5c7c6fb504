package player.ui

import android.view.View
import com.dornerio.tbapp.models.events.videoClass.EventGetMissedPollQuestion
import de.greenrobot.event.EventBus

/** The live player's poll icon: asks the class screen for the poll question the user missed. */
internal object MissedPollQuestionAction : (View) -> Unit {
    override fun invoke(view: View) {
        EventBus.getDefault().post(EventGetMissedPollQuestion())
    }
}
