/*
 * Renders one date cell of the daily schedule strip. The title is the day of the month, and the
 * subtitle is either the "today" string or the short weekday name. Styling depends on two things:
 * whether the date is selected, and whether it matches the view model's current date. A tap tells
 * the view model to select the date and fetch its schedules, then raises the loading flag. bind
 * uses the view model passed to it for both the today check and the click, not the one given to
 * the constructor.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HeaderBaseBinding
import app.viewmodels.TestBookSelectViewModel
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.select.R

class DailyScheduleDateViewHolder(
    private val binding: HeaderBaseBinding,
    private val viewModel: TestBookSelectViewModel
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: TestBookSelectViewModel
        ): DailyScheduleDateViewHolder {
            val binding: HeaderBaseBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return DailyScheduleDateViewHolder(binding, viewModel)
        }

        /**
         * The date is selected before its schedules are fetched. loadingFlag is set to true only
         * after both calls have been made.
         */
        private fun onDateClick(viewModel: TestBookSelectViewModel, dailyScheduleDate: DailyScheduleDate, view: View) {
            viewModel.selectScheduleDate(dailyScheduleDate, false)
            viewModel.fetchSchedulesForDate(dailyScheduleDate, false, false)
            viewModel.loadingFlag.value = true
        }

        val layoutRes = R.layout.item_tbselect_daily_schedule_date
    }

    fun bind(dailyScheduleDate: DailyScheduleDate, viewModel: TestBookSelectViewModel) {
        binding.titleView.text = DateUtils2.formatDayOfMonth(dailyScheduleDate.date)
        // "Today" is decided by comparing the cell's date with the view model's getCurrentDate()
        // at bind time.
        if (DateUtils2.isSameDay(dailyScheduleDate.date, viewModel.getCurrentDate())) {
            binding.subtitleView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.today)
        } else {
            binding.subtitleView.text = DateUtils2.getShortDayName(dailyScheduleDate.date)
        }
        // Both branches set the same four properties: the root background, the title background,
        // the title color and the subtitle color. That way a recycled cell never keeps the styling
        // of its previous state.
        if (dailyScheduleDate.isSelected) {
            binding.rootLayout.background = ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_rounded6_light_blue)
            binding.titleView.background = ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_blue_4788f4_rounded)
            binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
            binding.subtitleView.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.dark_grey))
        } else {
            // The background is resolved from a theme attribute to a resource id, so it follows
            // the active theme.
            val bgDrawable = ThemeUtils.resolveStyleResourceId(
                itemView.context, com.dornerio.tbapp.resource_module.R.attr.selector_bg_rounded_white_nostroke
            )
            binding.rootLayout.setBackgroundResource(bgDrawable)
            binding.titleView.background = ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_rounded6_light_grey)
            binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.dark_grey))
            // An unselected today cell gets the primary text color for its subtitle, and other
            // days get the secondary color.
            if (DateUtils2.isSameDay(dailyScheduleDate.date, viewModel.getCurrentDate())) {
                binding.subtitleView.setTextColor(ThemeUtils.resolveAttributeValue(itemView.context, com.dornerio.tbapp.resource_module.R.attr.color_textPrimary))
            } else {
                binding.subtitleView.setTextColor(ThemeUtils.resolveAttributeValue(itemView.context, com.dornerio.tbapp.resource_module.R.attr.color_textSecondary))
            }
        }
        // The listener is reset on every bind, so a tap acts on the date from the latest bind.
        itemView.setOnClickListener {
            onDateClick(viewModel, dailyScheduleDate, it)
        }
    }
}
