/*
 * When invoked, posts an EventSelectLanguage built with true to the default EventBus.
 */
package app.calvedex

import com.dornerio.tbapp.models.events.EventSelectLanguage
import de.greenrobot.event.EventBus

internal object SelectLanguageAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(EventSelectLanguage(true))
    }
}
