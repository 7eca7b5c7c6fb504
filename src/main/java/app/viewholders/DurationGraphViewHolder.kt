/*
 * Sizes and colours one bar of a duration bar chart in a RecyclerView row, using a WatchLogs entry
 * and the total duration that the bars are scaled against. create inflates the data-bound layout
 * and wraps its binding. bind then picks a style case from the entry's duration and its past/today
 * flags, sets the bar's background, text and height, and writes the date label. Every case
 * rewrites the bar's text, background and height, so a recycled row keeps no bar left over from
 * its previous item.
 */
package app.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_select_module.R
import com.dornerio.tbapp.models.selvoLia.selectDashboard.WatchLogs
import bindings.ItemSelectDashboardGraphItemBinding

class DurationGraphViewHolder(private val binding: ItemSelectDashboardGraphItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.item_select_dashboard_graph_item

        /**
         * Inflates with attachToParent set to false because RecyclerView attaches the row itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): DurationGraphViewHolder {
            val binding = DataBindingUtil.inflate<ItemSelectDashboardGraphItemBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return DurationGraphViewHolder(binding)
        }

        @LayoutRes
        fun getLayoutRes() = layoutRes
    }

    /**
     * Runs inside with(itemView), so context below is the row view's context. Entries with
     * isFromSuper use a 181 scale and four cases, and other entries use a 281 scale and two cases.
     */
    fun bind(item: WatchLogs, totalDuration: Int) = with(itemView) {
        if (item.isFromSuper) {
            val params = binding.graphBar.layoutParams as ConstraintLayout.LayoutParams
            if (item.durationInDouble >= 60.0 && (item.isPast || item.isToday)) {
                // Bar height is proportional to the share of the total duration
                val height = 181 * item.durationInDouble / totalDuration
                binding.graphBar.background =
                    ContextCompat.getDrawable(
                        context,
                        com.dornerio.tbapp.resource_module.R.drawable.top_rounded_14dp_dodger_blue
                    )
                // Text colour is not set in this case. The text is empty, so a colour left from a
                // recycled row has no visible effect.
                binding.graphBar.text = ""
                params.height = UiUtils.pxToDpWithXdpiFloat(context, height.toFloat())
                binding.graphBar.layoutParams = params
            } else if ((item.durationInDouble == 0.0 && item.isToday) || ((item.durationInDouble > 3.0 && item.durationInDouble < 60.0) && (item.isPast || item.isToday))) {
                val height = 181 * item.durationInDouble / totalDuration
                binding.graphBar.background =
                    ContextCompat.getDrawable(
                        context,
                        com.dornerio.tbapp.resource_module.R.drawable.top_rounded_14dp_blue20
                    )
                binding.graphBar.text = ""
                params.height = UiUtils.pxToDpWithXdpiFloat(context, height.toFloat())
                binding.graphBar.layoutParams = params
            } else if (item.durationInDouble in 0.0..3.0 && item.isPast) {

                // The newlines stack the letters so the word runs down the bar, and WRAP_CONTENT
                // below lets the text set the bar's height.
                binding.graphBar.text = "\nA\nB\nS\nE\nN\nT\n"

                // The red variant is chosen from the entry's own isDarkTheme flag, not from the
                // context's theme.
                binding.graphBar.background = if (item.isDarkTheme)
                    ContextCompat.getDrawable(
                        context,
                        com.dornerio.tbapp.resource_module.R.drawable.top_rounded_14dp_red_dark
                    )
                else
                    ContextCompat.getDrawable(
                        context,
                        com.dornerio.tbapp.resource_module.R.drawable.top_rounded_14dp_red_light
                    )

                binding.graphBar.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.dornerio.tbapp.resource_module.R.color.red50
                    )
                )
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.graphBar.layoutParams = params
            } else {
                binding.graphBar.text = ""
                binding.graphBar.background =
                    ContextCompat.getDrawable(
                        context,
                        com.dornerio.tbapp.resource_module.R.drawable.top_rounded_14dp_grey
                    )
                binding.graphBar.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.dornerio.tbapp.resource_module.R.color.gray_100
                    )
                )
                params.height = UiUtils.pxToDpWithXdpiFloat(context, 0f)
                binding.graphBar.layoutParams = params
            }
            binding.dateText.text = item.date

        } else {
            val params = binding.graphBar.layoutParams as ConstraintLayout.LayoutParams
            // Only a zero duration on a day other than today is shown as absent. Today's zero
            // falls to the scaled case with height 0.
            if (item.durationInDouble == 0.0 && !item.isToday) {

                binding.graphBar.text = "\nA\nB\nS\nE\nN\nT\n"

                binding.graphBar.background =
                    ContextCompat.getDrawable(
                        context,
                        com.dornerio.tbapp.resource_module.R.drawable.top_rounded_14dp_grey
                    )
                binding.graphBar.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.dornerio.tbapp.resource_module.R.color.gray_600
                    )
                )
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.graphBar.layoutParams = params
            } else {
                // For example, 30 of a 120 total gives 281 * 30 / 120 = 70.25 before conversion.
                val height = 281 * item.durationInDouble / totalDuration
                binding.graphBar.background =
                    ContextCompat.getDrawable(
                        context,
                        com.dornerio.tbapp.resource_module.R.drawable.top_rounded_14dp_dodger_blue
                    )
                binding.graphBar.text = ""
                params.height = UiUtils.pxToDpWithXdpiFloat(context, height.toFloat())
                binding.graphBar.layoutParams = params
            }
            binding.dateText.text = item.date
        }
    }
}
