/*
 * Runs when comments are shown for a doubt. It posts a show_comment AnalyticsEvent that carries
 * the item, and it sets up the holder's load-more control.
 */
package app.doubts.ui

import android.view.View
import app.doubts.ui2.AnalyticsEvent
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.viewType.DoubtItemViewType

class ShowCommentsAction(
    private val type: DoubtItemViewType,
    private val holder: DoubtAnswerViewHolder
) : () -> Unit {
    override fun invoke() {
        de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("show_comment", type))
        // A count of 3 shows load more and a count of 2 hides it. A null count leaves its
        // visibility as it was.
        if (type.commentsCount != null) {
            if (type.commentsCount!!.toInt() > 2) {
                holder.binding.loadMoreInclude.visibility = View.VISIBLE
            } else {
                holder.binding.loadMoreInclude.visibility = View.GONE
            }
        }
        // "Load more" re-posts the show-comment event, with the default throttle
        with(UiUtils) {
            holder.binding.loadMoreInclude.setThrottledClickListener {
                de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("show_comment", type))
            }
        }
    }
}
