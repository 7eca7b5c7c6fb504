package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.DailyScheduleAdapter
import app.viewmodels.TestBookSelectViewModel
import bindings.ItemTbselectDailyScheduleBinding
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDateResponse
import com.dornerio.tbapp.select.R

/**
 * The daily schedule's date strip (item_tbselect_daily_schedule): the dates in a horizontal list
 * (DailyScheduleAdapter, a tap selects the date and fetches its classes). The row shows only when
 * the response asks for it and scrolls to the selected date when it asks to.
 */
class DailyScheduleViewHolder(
    private val binding: ItemTbselectDailyScheduleBinding,
    viewModel: TestBookSelectViewModel
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int = R.layout.item_tbselect_daily_schedule

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager,
            viewModel: TestBookSelectViewModel
        ): DailyScheduleViewHolder =
            DailyScheduleViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false), viewModel)
    }

    private val adapter = DailyScheduleAdapter(viewModel)

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    fun bind(response: DailyScheduleDateResponse) {
        binding.root.visibility = if (response.shouldVisible) View.VISIBLE else View.GONE
        val dates = response.dailyScheduleDateList
        adapter.submitList(ArrayList<Any>(dates)) {
            val selected = dates.indexOfFirst { it.isSelected }
            if (response.shouldAutoScroll && selected >= 0) {
                if (response.shouldSmoothScroll) binding.recyclerView.smoothScrollToPosition(selected)
                else binding.recyclerView.scrollToPosition(selected)
            }
        }
    }
}
