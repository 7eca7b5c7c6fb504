/*
 * Posts the same "show_comment" AnalyticsEvent, then shows the holder's load-more row only when
 * there are more than two comments: 3 shows it, 2 hides it, and a null count leaves it unchanged.
 */
package app.doubts.ui2

import android.view.View
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import de.greenrobot.event.EventBus

internal class ShowCommentsAction(
    private val item: DoubtItemViewType,
    private val holder: DoubtViewHolder
) : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(AnalyticsEvent("show_comment", item))
        item.commentsCount?.let {
            if (item.commentsCount!!.toInt() > 2){
                holder.binding.loadMoreInclude.visibility = View.VISIBLE
            } else {
                holder.binding.loadMoreInclude.visibility = View.GONE
            }
        }
    }
}
