/*
 * Posts a "show_comment" AnalyticsEvent carrying the item to the default EventBus.
 */
package app.doubts.ui2

import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import de.greenrobot.event.EventBus

internal class ShowCommentEventAction(
    private val item: DoubtItemViewType,
) : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(AnalyticsEvent("show_comment", item))
    }
}
