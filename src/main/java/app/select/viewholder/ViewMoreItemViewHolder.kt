/*
 * Renders the view-more or view-less button of the daily schedule list. The label comes from the
 * item's textResId. A tap first notifies the view model, then flips the item's shouldExpand flag
 * and label in place. Because this state lives on the item, a later bind of the same item shows
 * the label stored last.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseViewMoreButtonBinding
import app.viewmodels.TestBookSelectViewModel
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleViewMoreItem
import com.dornerio.tbapp.select.R

class ViewMoreItemViewHolder(
    private val binding: BaseViewMoreButtonBinding,
    private val viewModel: TestBookSelectViewModel
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager,
            viewModel: TestBookSelectViewModel
        ): ViewMoreItemViewHolder {
            val binding: BaseViewMoreButtonBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return ViewMoreItemViewHolder(binding, viewModel)
        }

        /**
         * For example, when shouldExpand is true, a tap sets it to false and the label to
         * view_less_cap. When it is false, a tap sets it to true and the label to view_more_cap.
         */
        private fun toggleExpand(viewHolder: ViewMoreItemViewHolder, item: DailyScheduleViewMoreItem, view: View) {
            // The view model receives the item while shouldExpand still holds its value from
            // before the tap.
            viewHolder.viewModel.onViewMoreClicked(item)
            if (item.shouldExpand) {
                item.shouldExpand = false
                item.textResId = com.dornerio.tbapp.resource_module.R.string.view_less_cap
                viewHolder.binding.button.text = viewHolder.binding.root.context.resources.getString(item.textResId)
            } else {
                item.shouldExpand = true
                item.textResId = com.dornerio.tbapp.resource_module.R.string.view_more_cap
                viewHolder.binding.button.text = viewHolder.binding.root.context.resources.getString(item.textResId)
            }
        }

        val layoutRes = R.layout.item_tbselect_view_more
    }

    fun bind(item: DailyScheduleViewMoreItem) {
        // The label is restored from the item's textResId, so a recycled button matches the state
        // stored on its item.
        binding.button.text = binding.root.context.resources.getString(item.textResId)
        binding.button.setOnClickListener {
            toggleExpand(this, item, it)
        }
    }
}
