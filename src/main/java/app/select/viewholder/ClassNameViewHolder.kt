/*
 * Shows a class name as one line of text and, when it is tapped, sends a user click event and then
 * posts the item's class id and name, with the view's context, to AnalyticsTracker. create
 * inflates the row through data binding and wraps it. bind must run before any tap, because it
 * sets both the text and the listener that starts this path.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import databinding.SingleTextBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassNameItem
import com.dornerio.tbapp.select.R
import kotlin.Pair
import tracker.AnalyticsTracker

class ClassNameViewHolder constructor(
    private val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        private val LAYOUT_ID = R.layout.item_tbselect_class_name

        fun create(inflater: LayoutInflater, parent: ViewGroup): ClassNameViewHolder {
            val binding: SingleTextBinding =
                DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
            return ClassNameViewHolder(binding)
        }

        fun getLayoutId(): Int = LAYOUT_ID

    }

    fun bind(
        item: DailyScheduleClassNameItem
    ) {
        binding.titleTv.text = item.name
        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // and not an earlier one.
        binding.titleTv.setOnClickListener {
            onItemClick(item)
        }

    }

    private fun onItemClick(item: DailyScheduleClassNameItem) = with(item) {
        val bundle = SelvoLiaBundle(
            courseId = classId,
            title = name
        )
        trackClick(item)
        AnalyticsTracker.post(
            Pair(itemView.context, bundle)
        )
    }

    /**
     * Chat id and body are fixed, while the type and id add the class id after a tilde. For
     * example, class id 42 gives "SelectCourseGlobal~42" and "SelectCourseInternal~42". The sender
     * name carries the class name.
     */
    private fun trackClick(item: DailyScheduleClassNameItem) {
        val details = ChatMessageDetails().apply {
            this.chatId = "SelectCourseGlobal"
            this.messageType = "SelectCourseGlobal~${item.classId}"
            this.senderName = item.name
            this.messageBody = "SelectCourseInternal"
            this.messageId = "SelectCourseInternal~${item.classId}"
        }
        AnalyticsRouter.trackEvent(UserClickEvent(clickSourceDetails = details), itemView.context)
    }
}
