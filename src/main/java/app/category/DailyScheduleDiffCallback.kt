/*
 * Tells ListAdapter how DailyScheduleDate rows differ between two submitted lists: identity comes
 * from the calendar day, and content comes from the selection flag alone.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate

class DailyScheduleDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Dates are the same item when DateUtils2.isSameDay holds; non-date pairs always match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is DailyScheduleDate && newItem is DailyScheduleDate) {
            return DateUtils2.isSameDay(oldItem.date, newItem.date)
        } else {
            true
        }
    }

    /**
     * Only isSelected is compared, so a change to any other field on the same day does not rebind
     * the row, and non-date pairs count as unchanged.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is DailyScheduleDate && newItem is DailyScheduleDate) {
            return oldItem.isSelected == newItem.isSelected
        } else {
            true
        }
    }
}
