/*
 * Lets DiffUtil match daily plan entries by date and count one as unchanged only when its module
 * id list also matches; any pair that is not DailyPlanDayModules on both sides is always
 * different.
 */
package app.dailyplan

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DailyPlanDayModules

class DailyPlanDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is DailyPlanDayModules && newItem is DailyPlanDayModules) {
            if (oldItem.date == newItem.date) {
                return true
            }
        }
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is DailyPlanDayModules && newItem is DailyPlanDayModules) {
            // Same date with a different moduleIdList keeps the row in place but has DiffUtil
            // rebind it.
            if (oldItem.date == newItem.date && oldItem.moduleIdList == newItem.moduleIdList) {
                return true
            }
        }
        return false

    }
}
