/*
 * Shows the days of a daily plan as a RecyclerView list, diffing submitted items with
 * DailyPlanDiffCallback through ListAdapter. Each row is a DailyPlanDayViewHolder, which gets the
 * shared item view model, the video download view model and the context. The lifecycle owner is
 * handed to every bind.
 */
package app.dailyplan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.VideoDownloadViewModel
import app.databinding3.PracticeQuestionsBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DailyPlanDayModules

class DailyPlanAdapter(
    private val context: Context,
    private val viewModel: DailyPlanItemViewModel,
    private val videoViewModel: VideoDownloadViewModel,
    private val viewLifecycleOwner: LifecycleOwner
) :
    ListAdapter<Any, DailyPlanDayViewHolder>(DailyPlanDiffCallback()) {
    /**
     * One pool is shared by the nested list of every holder. Inner rows scrolled out of one day's
     * list can then be reused by another day's list instead of being inflated again.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: DailyPlanDayViewHolder, position: Int) {
        // Items are held as Any, so a submitted item that is not a DailyPlanDayModules throws
        // ClassCastException here.
        holder.bind(
            getItem(position) as DailyPlanDayModules,
            viewLifecycleOwner
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyPlanDayViewHolder {
        val binding: PracticeQuestionsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.purchased_course_new_recyclerview_item, parent, false
        )
        val dailyPlanDayViewHolder = DailyPlanDayViewHolder(
            binding, viewModel, videoViewModel, context
        )
        dailyPlanDayViewHolder.binding.list.setRecycledViewPool(recycledViewPool)
        return dailyPlanDayViewHolder
    }
    override fun getItemViewType(position: Int): Int {
        // Returning the layout resource id gives every position the same single view type, so
        // onCreateViewHolder ignores viewType.
        return R.layout.purchased_course_new_recyclerview_item
    }

    override fun onViewRecycled(holder: DailyPlanDayViewHolder) {
        super.onViewRecycled(holder)
    }
}
