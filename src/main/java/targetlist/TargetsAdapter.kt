package targetlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exam.holders.SuggestedExamViewHolder
import app.exam.holders.YourTargetsViewHolder
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.dashboard.TargetExamCourseContent
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetDetails
import com.dornerio.tbapp.models.students.StudentTarget
import examscreen.OnItemActionListener

/**
 * The horizontal row of exam targets on the dashboard: the student's own targets (StudentTarget,
 * UserTargetDetails, TargetExamCourseContent) as YourTargetsViewHolder cards with their menu, the
 * suggested ones (common and onboarding Target) as SuggestedExamViewHolder cards with the add
 * button. The layout id is the view type; other items get no card.
 */
class TargetsAdapter(
    private val context: Context,
    isCompact: Boolean,
    private val listener: OnItemActionListener,
    private val callback: AnalyticsTracker?
) : ListAdapter<Any, RecyclerView.ViewHolder>(TargetItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is StudentTarget, is UserTargetDetails, is TargetExamCourseContent -> YourTargetsViewHolder.getLayoutId()
        is Target, is com.dornerio.tbapp.models.onboarding.Target -> SuggestedExamViewHolder.getLayoutId()
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == YourTargetsViewHolder.getLayoutId()) {
            YourTargetsViewHolder.create(context, inflater, parent, listener)
        } else {
            SuggestedExamViewHolder.create(context, inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is YourTargetsViewHolder -> holder.bind(getItem(position), analyticsTracker = callback)
            is SuggestedExamViewHolder -> holder.bind(getItem(position))
        }
    }
}

/**
 * Targets are plain data items: the same value is the same row.
 */
private class TargetItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
